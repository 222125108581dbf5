package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the scratch card screen, whose views the screen looks up by id.
 */
public abstract class ActivityGuaguaBinding extends ViewDataBinding {
    protected ActivityGuaguaBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
