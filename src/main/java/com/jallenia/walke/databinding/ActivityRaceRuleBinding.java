/*
 * Carries no view fields, so the race rule screen reaches only the root view through this binding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the race rule screen.
 */
public abstract class ActivityRaceRuleBinding extends ViewDataBinding {
    protected ActivityRaceRuleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
