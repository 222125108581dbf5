/*
 * Wraps an inflated item view with a ConstraintLayout root after confirming six required children
 * exist beneath it. It keeps only the root and returns it from getRoot as a ConstraintLayout. A
 * missing child or a wrong root type makes bind throw instead of returning a partial binding.
 */
package com.jallenia.walke.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ViewSignItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewSignItemBinding(@NonNull ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewSignItemBinding bind(@NonNull View rootView) {
        int id;
        // Checks stop at the first absent id; for example, if ll_top is missing, the two checks
        // before it have passed and the message names ll_top.
        missingId:
        {
            id = R.id.iv_ad_show;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.iv_seize_gold_icon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ll_top;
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
            id = R.id.tv_suspension;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new ViewSignItemBinding((ConstraintLayout) rootView
            );
        }
        // Looks up the name of whichever id the break left behind, giving a readable
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrowed return type saves callers a cast; it returns the same object as the rootView field.
     */
    @NonNull
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

}
