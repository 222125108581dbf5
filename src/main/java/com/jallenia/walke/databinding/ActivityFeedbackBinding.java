/*
 * Wraps the feedback screen's root with no view fields; the zero passed up tracks no observable
 * fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the feedback screen.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
