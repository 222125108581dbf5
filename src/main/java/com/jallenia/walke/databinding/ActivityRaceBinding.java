package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the race screen, whose views the screen looks up by id.
 */
public abstract class ActivityRaceBinding extends ViewDataBinding {
    protected ActivityRaceBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
