/*
 * Declares a ViewBinding type with no fields, constructor or bind method; getRoot is its only
 * member.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHistoryTodayStyle2LayoutBinding implements ViewBinding {

    public @Override
    @NonNull final View getRoot() {
        return null;
    }
}
