/*
 * Binds the unit convert screen's layout, a RelativeLayout root with a FrameLayout top bar that
 * holds a back ImageView and a title TextView. All three child views are cast only to check their
 * types, and the base binding receives none of them. After construction the binding is dirty until
 * executeBindings clears the flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class ActivityUnitConvertFlashearnBindingImpl extends ActivityUnitConvertFlashearnBinding  {

    /**
     * Three ids fill slots 1 to 3, so with the root in slot 0 the array needs 4 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_top_any, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.must_title_tv, 3);
    }

    public ActivityUnitConvertFlashearnBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passing 4 as the count sizes the array; an id mapped to 4 or above would need this
        // number raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityUnitConvertFlashearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // views the base binding does not keep are still type-checked
        ImageView mustBackAny = (ImageView) bindings[2];
        TextView mustTitleTv = (TextView) bindings[3];
        // Slot 1 must really be a FrameLayout in the layout, or this cast throws
        // ClassCastException during construction.
        FrameLayout mustTopAny = (FrameLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only resets mDirtyFlags to 0.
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
     * Contains no view updates, so the title and back views keep whatever the layout or the caller
     * gives them.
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
