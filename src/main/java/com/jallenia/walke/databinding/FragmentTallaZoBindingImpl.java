/*
 * Binds the TallaZo fragment's layout. mapBindings fills a 17-slot array from the root's tags and
 * fifteen ids. The private constructor keeps only the root FrameLayout in slot 0: it clears that
 * view's tag, records the binding on it and marks the binding dirty. No mapped view is handed to
 * FragmentTallaZoBinding, which gets zero local fields. executeBindings only clears the one dirty
 * bit.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class FragmentTallaZoBindingImpl extends FragmentTallaZoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 2 to 16. Slot 1 has no id entry, so only a layout binding tag could
        // fill it, and this class reads neither that slot nor slots 2 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_item1_layout, 2);
        sViewsWithIds.put(R.id.must_item2_layout, 3);
        sViewsWithIds.put(R.id.must_item3_layout, 4);
        sViewsWithIds.put(R.id.must_item4_layout, 5);
        sViewsWithIds.put(R.id.must_item5_layout, 6);
        sViewsWithIds.put(R.id.must_item6_layout, 7);
        sViewsWithIds.put(R.id.must_item7_layout, 8);
        sViewsWithIds.put(R.id.must_item8_layout, 9);
        sViewsWithIds.put(R.id.must_lottie_animation_view, 10);
        sViewsWithIds.put(R.id.must_start_any, 11);
        sViewsWithIds.put(R.id.must_start_ad_any, 12);
        sViewsWithIds.put(R.id.must_start_tv, 13);
        sViewsWithIds.put(R.id.must_multiple_tv, 14);
        sViewsWithIds.put(R.id.must_ad_fl, 15);
        sViewsWithIds.put(R.id.must_back_any, 16);
    }

    public FragmentTallaZoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 17 is the top slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentTallaZoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates with a local field count of 0, so the base observes nothing.
        this(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag is cleared above. setRootTag lets the binding be found from the root
        // view.
        setRootTag(root);
        // Flags go from their default 0 to 1, and the first pass is requested.
        invalidateAll();
    }

    /**
     * Skips mapping, untagging and invalidateAll, so a binding built this way starts with no
     * pending pass.
     */
    public FragmentTallaZoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
