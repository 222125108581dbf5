package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the health clock-in screen, whose views the screen looks up by id.
 */
public abstract class ActivityHealthClockInBinding extends ViewDataBinding {
    protected ActivityHealthClockInBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
