/*
 * Abstract base binding for the countdown fragment; it holds no views and only forwards its
 * arguments to ViewDataBinding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCountdownBinding extends ViewDataBinding {

    public FragmentCountdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
