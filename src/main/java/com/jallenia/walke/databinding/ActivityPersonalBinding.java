package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the personal info screen, whose views the screen looks up by id.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
    protected ActivityPersonalBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
