package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The included lucky wheel: its prize cells rl_item0..rl_item7 and the draw button rl_item8 are
 * looked up from the root by the screen.
 */
public final class LayoutLuckViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LayoutLuckViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutLuckViewBinding bind(@NonNull View rootView) {
        return new LayoutLuckViewBinding(rootView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
