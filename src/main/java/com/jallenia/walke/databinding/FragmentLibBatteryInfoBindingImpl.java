/*
 * Binds the battery info fragment's layout. mapBindings fills five slots from the root's tag and
 * the four ids, but the constructors pass only the root and zero local fields to
 * FragmentLibBatteryInfoBinding. The private constructor clears the tag of the root LinearLayout
 * in slot 0 and marks the binding dirty. executeBindings only clears that one bit and never writes
 * to the views.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class FragmentLibBatteryInfoBindingImpl extends FragmentLibBatteryInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4. Slot 0 is the root, which mapBindings finds by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_temperature_tv, 1);
        sViewsWithIds.put(R.id.must_health_tv, 2);
        sViewsWithIds.put(R.id.must_voltage_tv, 3);
        sViewsWithIds.put(R.id.must_status_tv, 4);
    }

    public FragmentLibBatteryInfoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 5 is the top slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentLibBatteryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base observes nothing. The mapped slots 1 to 4 are not kept.
        this(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Flags go from their default 0 to 1, and the first pass is requested.
        invalidateAll();
    }

    /**
     * Does no mapping, untagging or invalidation, so a binding built this way reports no pending
     * pass until invalidateAll is called.
     */
    public FragmentLibBatteryInfoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
