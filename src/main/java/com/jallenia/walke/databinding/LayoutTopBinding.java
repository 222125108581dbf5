/*
 * Wraps a RelativeLayout header view after confirming three children exist under it. Only the root
 * is stored, and getRoot returns it.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class LayoutTopBinding implements ViewBinding {

    public final @NonNull RelativeLayout rootView;

    public LayoutTopBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutTopBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early on the first missing child, with id still set to that
        // child. Passing all checks returns from inside the block, so the throw below runs only on
        // failure.
        missingId:
        {
            id = R.id.iv_back;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_right;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new LayoutTopBinding((RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public @Override
    @NonNull final View getRoot() {
        return rootView;
    }
}
