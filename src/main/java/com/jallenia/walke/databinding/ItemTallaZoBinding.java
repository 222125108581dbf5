/*
 * Validates an inflated item view with two required children under a FrameLayout root; bind throws
 * on the first failed check and otherwise returns without storing anything.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ItemTallaZoBinding implements ViewBinding {

    // Only verifies that the required child views exist and that the root is a FrameLayout.
    @NonNull
    public static void bind(@NonNull View rootView) {
        int id;
        // Checks run in order; if the first child is missing, the second is never looked up and id
        // still names the first.
        missingId:
        {
            id = R.id.must_bg_iv;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.must_num_tv;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            FrameLayout rootLayout = (FrameLayout) rootView;
            return;
        }
        // The missing id is turned into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

}
