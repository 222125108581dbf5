package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the red envelopes screen, whose views the screen looks up by id.
 */
public abstract class ActivityOpenRedEnvelopesBinding extends ViewDataBinding {
    protected ActivityOpenRedEnvelopesBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
