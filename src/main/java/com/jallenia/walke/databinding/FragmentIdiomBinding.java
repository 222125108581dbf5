/*
 * Abstract holder for the idiom quiz page's thirteen views, each in a final field that a concrete
 * subclass sets once through the constructor. No observable fields are tracked, so nothing here
 * updates these views on its own.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the idiom quiz page.
 */
public abstract class FragmentIdiomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout llAdContent;

    @NonNull
    public final ProgressBar pbMotionProcess;

    /**
     * A RecyclerView shows no rows until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTodayNum;

    @NonNull
    public final TextView tvCorrectNum;

    /**
     * These are four separate fields rather than an array, so code that fills the four word slots
     * must name each field.
     */
    @NonNull
    public final TextView tvWord1;

    @NonNull
    public final TextView tvWord2;

    @NonNull
    public final TextView tvWord3;

    @NonNull
    public final TextView tvWord4;

    /**
     * Nine TextView parameters come in a row, so order must match the caller's; a swap still
     * compiles but binds the wrong view.
     */
    protected FragmentIdiomBinding(Object _bindingComponent, View _root,
            ImageView imageView,
            LinearLayout llAdContent,
            ProgressBar pbMotionProcess,
            RecyclerView recyclerview,
            TextView tvDes,
            TextView tvGold,
            TextView tvProgress,
            TextView tvTodayNum,
            TextView tvCorrectNum,
            TextView tvWord1,
            TextView tvWord2,
            TextView tvWord3,
            TextView tvWord4) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.llAdContent = llAdContent;
        this.pbMotionProcess = pbMotionProcess;
        this.recyclerview = recyclerview;
        this.tvDes = tvDes;
        this.tvGold = tvGold;
        this.tvProgress = tvProgress;
        this.tvTodayNum = tvTodayNum;
        this.tvCorrectNum = tvCorrectNum;
        this.tvWord1 = tvWord1;
        this.tvWord2 = tvWord2;
        this.tvWord3 = tvWord3;
        this.tvWord4 = tvWord4;
    }
}
