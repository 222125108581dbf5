/*
 * Abstract holder for the withdraw screen's single text view, set once by a concrete subclass
 * through the constructor.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the withdraw screen.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRule;

    protected ActivityWithdrawBinding(Object _bindingComponent, View _root,
            TextView tvRule) {
        // Zero local fields: no observable objects are tracked.
        super(_bindingComponent, _root, 0);
        this.tvRule = tvRule;
    }
}
