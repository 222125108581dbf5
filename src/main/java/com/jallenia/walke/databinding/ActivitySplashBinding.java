/*
 * Abstract holder for the splash screen's views, filled once by a concrete subclass's constructor.
 * The loading bar comes in as its own binding object, and that one object is stored in two fields.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the splash screen: the ad container and the included loading bar.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout splashAdContainer;

    @NonNull
    public final IncludeSplashLayoutLoadingBinding includeLoading;

    /**
     * Set from the same constructor argument as includeLoading, so both fields name one binding
     * object and a change made through either is seen through the other.
     */
    @NonNull
    public final IncludeSplashLayoutLoadingBinding loadingInclude;

    protected ActivitySplashBinding(Object _bindingComponent, View _root,
            FrameLayout splashAdContainer,
            IncludeSplashLayoutLoadingBinding includeLoading) {
        super(_bindingComponent, _root, 0);
        this.splashAdContainer = splashAdContainer;
        this.includeLoading = includeLoading;
        this.loadingInclude = includeLoading;
    }
}
