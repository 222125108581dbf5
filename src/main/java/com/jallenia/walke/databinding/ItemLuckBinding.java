/*
 * Validates an inflated item view and wraps it: bind requires three child ids under a
 * RelativeLayout root, then keeps only the root. A missing child fails with a NullPointerException
 * naming that child.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ItemLuckBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ItemLuckBinding(@NonNull RelativeLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemLuckBinding bind(@NonNull View rootView) {
        int id;
        // Each check stores id before testing, so a break leaves id on the first missing child; if
        // iv_luck is absent, the first check has passed and the message names iv_luck.
        missingId:
        {
            id = R.id.iv_icon_item0;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_luck;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_des_item0;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemLuckBinding((RelativeLayout) rootView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
