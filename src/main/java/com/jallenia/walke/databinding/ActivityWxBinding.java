/*
 * Holds no views and tracks no observable fields; it only forwards the binding component and root.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the WeChat callback screen.
 */
public abstract class ActivityWxBinding extends ViewDataBinding {
    protected ActivityWxBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
