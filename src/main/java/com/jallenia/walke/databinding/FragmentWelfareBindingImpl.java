/*
 * Binds a fragment layout whose LinearLayout root has five id-bearing children; mapping finds
 * them, yet only the root is used and no child views reach the superclass. Setup runs in this
 * order: map the tree, clear the root's tag, store the binding on the root, then mark everything
 * dirty and request a rebind. executeBindings satisfies that rebind by clearing the flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding  {

    /**
     * Five children take slots 1 to 5; slot 0 is the root, so mapBindings gets a size of 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_video, 1);
        sViewsWithIds.put(R.id.iv_read, 2);
        sViewsWithIds.put(R.id.iv_sport, 3);
        sViewsWithIds.put(R.id.ll_task, 4);
        sViewsWithIds.put(R.id.ll_ad_content, 5);
    }
    public long mDirtyFlags;

    public FragmentWelfareBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count; nothing in this class observes fields.
        this(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentWelfareBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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

    /**
     * Ignores the object and reports success for any variableId.
     */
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
}
