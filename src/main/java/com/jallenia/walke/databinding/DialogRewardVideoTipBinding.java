/*
 * Abstract holder for the tip dialog's one text view, set once by a concrete subclass; no
 * observable fields are tracked.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the reward video tip.
 */
public abstract class DialogRewardVideoTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    protected DialogRewardVideoTipBinding(Object _bindingComponent, View _root,
            TextView tvContent) {
        super(_bindingComponent, _root, 0);
        this.tvContent = tvContent;
    }
}
