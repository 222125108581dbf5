/*
 * Wraps an inflated item view whose root is a LinearLayout after checking that five required
 * children exist beneath it. The children are found only to prove they are present. The binding
 * keeps the root alone and exposes it through getRoot with the narrower LinearLayout type.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ViewSignEarnItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ViewSignEarnItemBinding(@NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewSignEarnItemBinding bind(@NonNull View rootView) {
        int id;
        // Order of the checks decides which id the error names: if both ivAd and tv_seize_gold_num
        // are missing, the message names ivAd.
        missingId:
        {
            id = R.id.ivAd;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_seize_gold_icon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ll_sign_item_lay;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_seize_gold_des;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_seize_gold_num;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a LinearLayout.
            return new ViewSignEarnItemBinding((LinearLayout) rootView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Covariant return narrows View to LinearLayout, so callers get the root type without casting.
     */
    @NonNull
    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

}
