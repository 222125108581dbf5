/*
 * Wraps the BMI tool screen's root with no view fields; the zero passed up tracks no observable
 * fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the BMI tool screen.
 */
public abstract class ActivityBmiFlashearnBinding extends ViewDataBinding {
    protected ActivityBmiFlashearnBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
