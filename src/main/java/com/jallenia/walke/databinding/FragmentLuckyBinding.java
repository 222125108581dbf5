/*
 * Abstract base for the lucky fragment's binding. It holds nine view references, one of them a
 * nested LayoutLuckViewBinding, as public final fields set once from constructor arguments. It
 * registers no local fields with ViewDataBinding, so subclasses have no observables to react to.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.jallenia.walke.view.weight.MyTextView;

public abstract class FragmentLuckyBinding extends ViewDataBinding {
    @NonNull
    public final com.jallenia.walke.databinding.LayoutLuckViewBinding luckView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final ShapeTextView tvDuihuan;
    @NonNull
    public final MyTextView tvLuckPeople;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ImageView ivRule;
    public FragmentLuckyBinding(Object _bindingComponent, View _root,
                                com.jallenia.walke.databinding.LayoutLuckViewBinding luckView, ImageView ivBg,
                                LinearLayout llBottom, ScrollView scrollView, TextView tvDes,
                                ShapeTextView tvDuihuan, MyTextView tvLuckPeople, TextView tvProgress,
                                ImageView ivRule
    ) {
        // A count of 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        // Each argument is stored as given. Nothing here enforces the @NonNull marks, so a null
        // argument is kept.
        this.luckView = luckView;
        this.ivBg = ivBg;
        this.llBottom = llBottom;
        this.scrollView = scrollView;
        this.tvDes = tvDes;
        this.tvDuihuan = tvDuihuan;
        this.tvLuckPeople = tvLuckPeople;
        this.tvProgress = tvProgress;
        this.ivRule = ivRule;
    }

}
