/*
 * Holds the my-gold screen's parts as final fields set once by the subclass: an ImageView, a
 * TextView for continuous days, six nested ViewSignItemBinding objects for days one to six, and
 * two TextViews for day seven. It also holds a TextView named btnSign and a FrameLayout. Day seven
 * has no nested binding of its own, only its two text views.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the my-gold screen, with six included sign-in day items.
 */
public abstract class ActivityMyGoldBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvContinuityDays;

    /**
     * Each include field holds a ViewSignItemBinding object, not a View.
     */
    @NonNull
    public final ViewSignItemBinding includeDay1;

    @NonNull
    public final ViewSignItemBinding includeDay2;

    @NonNull
    public final ViewSignItemBinding includeDay3;

    @NonNull
    public final ViewSignItemBinding includeDay4;

    @NonNull
    public final ViewSignItemBinding includeDay5;

    @NonNull
    public final ViewSignItemBinding includeDay6;

    @NonNull
    public final TextView tvDay7Gold;

    @NonNull
    public final TextView tvDay7Des;

    @NonNull
    public final TextView btnSign;

    @NonNull
    public final FrameLayout flAd;

    /**
     * The parameter order must match the array slots the subclass reads. Slots 1 and 2 feed the
     * first two views, 3 to 8 the six day items, and 9 to 12 the remaining views.
     */
    protected ActivityMyGoldBinding(Object _bindingComponent, View _root,
            ImageView ivBack,
            TextView tvContinuityDays,
            ViewSignItemBinding includeDay1,
            ViewSignItemBinding includeDay2,
            ViewSignItemBinding includeDay3,
            ViewSignItemBinding includeDay4,
            ViewSignItemBinding includeDay5,
            ViewSignItemBinding includeDay6,
            TextView tvDay7Gold,
            TextView tvDay7Des,
            TextView btnSign,
            FrameLayout flAd) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.tvContinuityDays = tvContinuityDays;
        this.includeDay1 = includeDay1;
        this.includeDay2 = includeDay2;
        this.includeDay3 = includeDay3;
        this.includeDay4 = includeDay4;
        this.includeDay5 = includeDay5;
        this.includeDay6 = includeDay6;
        this.tvDay7Gold = tvDay7Gold;
        this.tvDay7Des = tvDay7Des;
        this.btnSign = btnSign;
        this.flAd = flAd;
    }
}
