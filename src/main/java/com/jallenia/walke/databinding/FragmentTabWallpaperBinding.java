package com.jallenia.walke.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the wallpaper tab; the wallpaper page is put into fl_a.
 */
public abstract class FragmentTabWallpaperBinding extends ViewDataBinding {
    protected FragmentTabWallpaperBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
