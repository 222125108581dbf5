package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cscm.union.R;

/**
 * Views of the splash loading bar.
 */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
    }

    /** Binds an included copy of the layout, as the including screen's binding does. */
    @NonNull
    public static IncludeSplashLayoutLoadingBinding bind(@NonNull View view) {
        return (IncludeSplashLayoutLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.include_splash_layout_loading);
    }
}
