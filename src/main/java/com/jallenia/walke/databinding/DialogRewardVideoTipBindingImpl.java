/*
 * Binds the reward video tip dialog, a FrameLayout root with one TextView at slot 1. That TextView
 * is passed to the base binding, so callers can reach it there. After casting, the root tag is
 * swapped for this binding and the binding is marked dirty, and a rebind only clears mDirtyFlags.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class DialogRewardVideoTipBindingImpl extends DialogRewardVideoTipBinding  {

    /**
     * One id maps to slot 1, leaving slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_tip_tv, 1);
    }

    public DialogRewardVideoTipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots cover index 0 for the root and index 1 for the tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DialogRewardVideoTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If must_tip_tv is not a TextView in the layout, this cast throws before the base
        // constructor runs.
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, so this call can attach the binding to the root
        // for later lookup from the view.
        setRootTag(root);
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
     * The tip text is never set here, so it is left to whoever holds the base binding's TextView.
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
