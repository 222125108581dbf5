package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the main screen: the tab pages and the tab bar under them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 vpBottom;

    @NonNull
    public final LinearLayout llBottom;

    protected ActivityMainBinding(Object _bindingComponent, View _root,
            ViewPager2 vpBottom,
            LinearLayout llBottom) {
        super(_bindingComponent, _root, 0);
        this.vpBottom = vpBottom;
        this.llBottom = llBottom;
    }
}
