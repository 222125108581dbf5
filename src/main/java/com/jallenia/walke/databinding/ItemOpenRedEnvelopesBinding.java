/*
 * Validates an inflated item view: bind checks three child ids in turn under the root, then the
 * root's type, and throws on the first failure. It stores nothing and returns nothing.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cscm.union.R;

public final class ItemOpenRedEnvelopesBinding implements ViewBinding {

    // Only verifies that the required child views exist and that the root is a FrameLayout.
    @NonNull
    public static void bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the child that was not found.
        missingId:
        {
            id = R.id.must_bg_iv;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.must_not_opened_any;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.must_opened_tv;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            FrameLayout rootLayout = (FrameLayout) rootView;
            return;
        }
        // getResourceName yields the package:type/name form of the id for the message, and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }

}
