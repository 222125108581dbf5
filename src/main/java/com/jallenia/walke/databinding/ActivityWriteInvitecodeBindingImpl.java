/*
 * Binds the invite code entry screen, a LinearLayout root with a top bar, back ImageView, EditText
 * and submit RelativeLayout. The four child views are cast from their slots only to check their
 * types, and the base binding is built with a local field count of 0 and no view references.
 * Construction ends by tagging the root and marking the binding dirty. A rebind only clears the
 * flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class ActivityWriteInvitecodeBindingImpl extends ActivityWriteInvitecodeBinding  {

    /**
     * Four ids fill slots 1 to 4 with the root in slot 0, which is why mapBindings is given 5
     * slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.rl_submit, 4);
    }

    public ActivityWriteInvitecodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A count lower than the highest slot plus one would leave no room for slot 4, rl_submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWriteInvitecodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, so callers cannot reach the EditText through the base binding's
        // fields.
        super(bindingComponent, root, 0);
        // views the base binding does not keep are still type-checked
        EditText et = (EditText) bindings[3];
        // Each cast throws ClassCastException if the layout declares a different widget class for
        // that id.
        ImageView ivBack = (ImageView) bindings[2];
        RelativeLayout rlSubmit = (RelativeLayout) bindings[4];
        RelativeLayout rlTop = (RelativeLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty after the root tag is set, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Typed text in the EditText is not read or written here, since there are no bound
     * expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
