/*
 * Holds the idiom screen's back ImageView, which the subclass hands in after mapping the layout,
 * so the screen can reach it without a lookup by id.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the idiom screen.
 */
public abstract class ActivityIdiomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    protected ActivityIdiomBinding(Object _bindingComponent, View _root,
            ImageView ivBack) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
    }
}
