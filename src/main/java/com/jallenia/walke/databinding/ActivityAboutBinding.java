/*
 * Holds the about screen's six id-bearing views as final fields. A subclass looks each one up in
 * the inflated layout and sets it once through the constructor.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ralterix.android.extrainfo.ExtraInfoLayout;

/**
 * Views of the about screen.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ExtraInfoLayout extraInfoLayout;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvService;

    /**
     * The argument order must match the order in which the subclass casts its found-view slots, or
     * views land in the wrong fields.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root,
            ImageView ivBack,
            TextView tvVersion,
            ExtraInfoLayout extraInfoLayout,
            TextView tvPolicy,
            TextView tvProtocol,
            TextView tvService) {
        // The zero tells the base class that this binding watches no observable fields, so no data
        // change can schedule a rebind.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
        this.extraInfoLayout = extraInfoLayout;
        this.tvPolicy = tvPolicy;
        this.tvProtocol = tvProtocol;
        this.tvService = tvService;
    }
}
