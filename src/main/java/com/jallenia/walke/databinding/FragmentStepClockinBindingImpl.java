/*
 * Binds a fragment layout with the data binding library: the public constructor walks the inflated
 * tree once, collects the root and 22 id-bearing children into an array, and hands 21 of them to
 * the superclass as typed views. No variables or observed fields exist, so a dirty flag is the
 * only state. Construction sets that flag and requests a rebind, and executeBindings clears it.
 * Flag reads and writes lock on the instance.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cscm.union.R;
import com.jallenia.walke.view.weight.HalfCircleView;

public class FragmentStepClockinBindingImpl extends FragmentStepClockinBinding  {

    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, so children start at 1 and the array
     * holds 23 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 1);
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.tv_block_title, 3);
        sViewsWithIds.put(R.id.tv_change_target, 4);
        sViewsWithIds.put(R.id.tv_block_tip, 5);
        sViewsWithIds.put(R.id.ll_block_set, 6);
        sViewsWithIds.put(R.id.iv_block_set_reduce, 7);
        sViewsWithIds.put(R.id.tv_block_set_target, 8);
        sViewsWithIds.put(R.id.iv_block_set_plus, 9);
        sViewsWithIds.put(R.id.ll_block_set_ok, 10);
        sViewsWithIds.put(R.id.cl_block_progress, 11);
        sViewsWithIds.put(R.id.hcv, 12);
        sViewsWithIds.put(R.id.tv_block_progress_center, 13);
        sViewsWithIds.put(R.id.tv_block_progress_max, 14);
        sViewsWithIds.put(R.id.tv_block_progress_target, 15);
        sViewsWithIds.put(R.id.tv_block_progress, 16);
        sViewsWithIds.put(R.id.ll_block_progress_gap, 17);
        sViewsWithIds.put(R.id.tv_block_progress_gap, 18);
        sViewsWithIds.put(R.id.ll_block_progress_ok, 19);
        sViewsWithIds.put(R.id.iv_block_progress_ok_ad, 20);
        sViewsWithIds.put(R.id.tv_block_progress_ok, 21);
        sViewsWithIds.put(R.id.fl_ad, 22);
    }
    /**
     * Pending-binding bits guarded by this instance; only 0x1 (everything) is ever set, and 0
     * means nothing is pending.
     */
    public long mDirtyFlags;

    public FragmentStepClockinBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not slot numbers, so slot 11 goes first
     * and slot 2 last; a wrong index casts a view to the wrong type and throws ClassCastException.
     */
    private FragmentStepClockinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
                , (ConstraintLayout) bindings[11]
                , (FrameLayout) bindings[22]
                , (HalfCircleView) bindings[12]
                , (ImageView) bindings[20]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[17]
                , (ShapeLinearLayout) bindings[19]
                , (LinearLayout) bindings[6]
                , (ShapeLinearLayout) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[21]
                , (TextView) bindings[15]
                , (ShapeTextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ShapeTextView) bindings[4]
                , (ShapeTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, whose plain tag was just cleared, so
        // DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards the views to the superclass only; it sets no tags or flags, so it skips the setup
     * the array constructor performs.
     */
    public FragmentStepClockinBindingImpl(Object bindingComponent, View root, ConstraintLayout clBlockProgress,
            FrameLayout frameLayout, HalfCircleView hcv, ImageView ivBlockProgressOkAd, ImageView ivBlockSetPlus,
            ImageView ivBlockSetReduce, LinearLayout llBlockProgressGap, ShapeLinearLayout llBlockProgressOk,
            LinearLayout llBlockSet, ShapeLinearLayout llBlockSetOk, TextView tvBlockProgress,
            TextView tvBlockProgressCenter, TextView tvBlockProgressGap, TextView tvBlockProgressMax,
            TextView tvBlockProgressOk, TextView tvBlockProgressTarget, ShapeTextView tvBlockSetTarget,
            TextView tvBlockTip, TextView tvBlockTitle, ShapeTextView tvChangeTarget, ShapeTextView tvRule) {
        super(bindingComponent, root, clBlockProgress, frameLayout, hcv, ivBlockProgressOkAd, ivBlockSetPlus,
                ivBlockSetReduce, llBlockProgressGap, llBlockProgressOk, llBlockSet, llBlockSetOk, tvBlockProgress,
                tvBlockProgressCenter, tvBlockProgressGap, tvBlockProgressMax, tvBlockProgressOk,
                tvBlockProgressTarget, tvBlockSetTarget, tvBlockTip, tvBlockTitle, tvChangeTarget, tvRule);
    }

    /**
     * Sets the flag under the lock and calls requestRebind after releasing it, so executeBindings
     * can later take the same lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flags.
     */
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
     * No variables are declared, so the object is ignored and every variableId gets true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so no change can mark anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind, so a rebind only consumes the pending flag.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
