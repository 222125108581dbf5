/*
 * Wraps the scratch card screen's inflated root, with no child view fields, variables or observed
 * fields. Its state is one dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without touching a view, and hasPendingBindings reports it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the scratch card screen, whose views the screen looks up by id.
 * No variables: binding only tracks a dirty flag.
 */
public class ActivityGuaguaBindingImpl extends ActivityGuaguaBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped, so mapBindings fills only slot 0 with the root.
        sViewsWithIds = null;
    }

    public ActivityGuaguaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ActivityGuaguaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets no view fields. The root is cast to LinearLayout next, so a layout with
        // any other root type would throw ClassCastException.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-bits initial value with bit 0 and asks for a first bind.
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
            // Any nonzero flag counts as pending; after construction it stays 0x1 until
            // executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
