/*
 * Wraps an inflated item view with a ConstraintLayout root once four required children are found
 * beneath it. The children are not kept, and getRoot returns the root as a plain View.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ViewWithdrawItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewWithdrawItemBinding(@NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewWithdrawItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves it on the missing child; with
        // tv_gold absent, the message names tv_gold and tv_money is never checked.
        missingId:
        {
            id = R.id.iv_check;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ll_root;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_gold;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tv_money;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed; the cast throws ClassCastException for
            // a root of another type.
            return new ViewWithdrawItemBinding((ConstraintLayout) rootView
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
