/*
 * Abstract holder for the step clock-in page's twenty-one views, set once by a concrete subclass's
 * constructor. By prefix the fields form a progress group under clBlockProgress, a target-setting
 * group under llBlockSet with plus, reduce and ok controls, and a few page-level views. No
 * observable fields are tracked.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.HalfCircleView;

/**
 * Views of the step clock-in page.
 */
public abstract class FragmentStepClockinBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBlockProgress;

    /**
     * A FrameLayout, so children placed in it stack on top of each other by default.
     */
    @NonNull
    public final FrameLayout flAd;

    /**
     * An app-defined view type; its drawing lives in that class, not in this binding.
     */
    @NonNull
    public final HalfCircleView hcv;

    @NonNull
    public final ImageView ivBlockProgressOkAd;

    @NonNull
    public final ImageView ivBlockSetPlus;

    @NonNull
    public final ImageView ivBlockSetReduce;

    @NonNull
    public final LinearLayout llBlockProgressGap;

    /**
     * llBlockProgressOk and llBlockSetOk are ShapeLinearLayouts, while llBlockProgressGap and
     * llBlockSet are plain LinearLayouts; each field type must match its layout tag for the cast
     * to succeed.
     */
    @NonNull
    public final ShapeLinearLayout llBlockProgressOk;

    @NonNull
    public final LinearLayout llBlockSet;

    @NonNull
    public final ShapeLinearLayout llBlockSetOk;

    @NonNull
    public final TextView tvBlockProgress;

    @NonNull
    public final TextView tvBlockProgressCenter;

    @NonNull
    public final TextView tvBlockProgressGap;

    @NonNull
    public final TextView tvBlockProgressMax;

    @NonNull
    public final TextView tvBlockProgressOk;

    @NonNull
    public final TextView tvBlockProgressTarget;

    /**
     * Three fields here are ShapeTextViews: tvBlockSetTarget, tvChangeTarget and tvRule. The other
     * text fields are plain TextViews.
     */
    @NonNull
    public final ShapeTextView tvBlockSetTarget;

    @NonNull
    public final TextView tvBlockTip;

    @NonNull
    public final TextView tvBlockTitle;

    @NonNull
    public final ShapeTextView tvChangeTarget;

    /**
     * Typed ShapeTextView, whereas ActivitySportRecordBinding and ActivityWithdrawBinding hold a
     * plain TextView under the same name.
     */
    @NonNull
    public final ShapeTextView tvRule;

    /**
     * Twenty-one parameters with runs of the same type, so order must match the caller's or views
     * are wired to the wrong fields without a compile error.
     */
    protected FragmentStepClockinBinding(Object _bindingComponent, View _root,
            ConstraintLayout clBlockProgress,
            FrameLayout flAd,
            HalfCircleView hcv,
            ImageView ivBlockProgressOkAd,
            ImageView ivBlockSetPlus,
            ImageView ivBlockSetReduce,
            LinearLayout llBlockProgressGap,
            ShapeLinearLayout llBlockProgressOk,
            LinearLayout llBlockSet,
            ShapeLinearLayout llBlockSetOk,
            TextView tvBlockProgress,
            TextView tvBlockProgressCenter,
            TextView tvBlockProgressGap,
            TextView tvBlockProgressMax,
            TextView tvBlockProgressOk,
            TextView tvBlockProgressTarget,
            ShapeTextView tvBlockSetTarget,
            TextView tvBlockTip,
            TextView tvBlockTitle,
            ShapeTextView tvChangeTarget,
            ShapeTextView tvRule) {
        super(_bindingComponent, _root, 0);
        this.clBlockProgress = clBlockProgress;
        this.flAd = flAd;
        this.hcv = hcv;
        this.ivBlockProgressOkAd = ivBlockProgressOkAd;
        this.ivBlockSetPlus = ivBlockSetPlus;
        this.ivBlockSetReduce = ivBlockSetReduce;
        this.llBlockProgressGap = llBlockProgressGap;
        this.llBlockProgressOk = llBlockProgressOk;
        this.llBlockSet = llBlockSet;
        this.llBlockSetOk = llBlockSetOk;
        this.tvBlockProgress = tvBlockProgress;
        this.tvBlockProgressCenter = tvBlockProgressCenter;
        this.tvBlockProgressGap = tvBlockProgressGap;
        this.tvBlockProgressMax = tvBlockProgressMax;
        this.tvBlockProgressOk = tvBlockProgressOk;
        this.tvBlockProgressTarget = tvBlockProgressTarget;
        this.tvBlockSetTarget = tvBlockSetTarget;
        this.tvBlockTip = tvBlockTip;
        this.tvBlockTitle = tvBlockTitle;
        this.tvChangeTarget = tvChangeTarget;
        this.tvRule = tvRule;
    }
}
