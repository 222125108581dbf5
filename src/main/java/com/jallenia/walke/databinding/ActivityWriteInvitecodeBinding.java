/*
 * Declares no view fields and passes the subclass's count of observable fields straight to the
 * library base class.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the invite code screen binding.
 */
public abstract class ActivityWriteInvitecodeBinding extends ViewDataBinding {
    protected ActivityWriteInvitecodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
