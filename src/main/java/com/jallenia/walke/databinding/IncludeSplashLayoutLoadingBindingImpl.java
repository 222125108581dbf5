/*
 * Binds a small included layout: a LinearLayout root holding one ProgressBar, which is taken from
 * the mapped array and given to the superclass. As in the other data bindings, the only state is a
 * dirty flag. Construction sets that flag and executeBindings clears it, both under the instance
 * lock.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;

public class IncludeSplashLayoutLoadingBindingImpl extends IncludeSplashLayoutLoadingBinding  {

    /**
     * One child at slot 1, plus the root at slot 0, gives the array size of 2 used below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
    }
    public long mDirtyFlags;

    public IncludeSplashLayoutLoadingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private IncludeSplashLayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view with id pb_loading that is not a ProgressBar fails this cast during construction.
        this(bindingComponent, root
                , (ProgressBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards the view only; no tag or dirty-flag setup happens on this path.
     */
    public IncludeSplashLayoutLoadingBindingImpl(Object bindingComponent, View root, ProgressBar pbLoading) {
        super(bindingComponent, root, pbLoading);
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
            mDirtyFlags = 0;
        }
    }
}
