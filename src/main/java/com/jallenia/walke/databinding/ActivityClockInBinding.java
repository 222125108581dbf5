/*
 * Wraps the clock-in screen's root with no view fields; the zero passed up tracks no observable
 * fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the clock-in screen.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
    protected ActivityClockInBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
