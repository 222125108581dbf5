/*
 * mapBindings fills a 13-slot array. The private constructor binds the nested luck view from slot
 * 2, casts eight more slots, and passes all nine through the public constructor to
 * FragmentLuckyBinding. It then clears the root's tag and schedules a first rebind. Slots 3, 4 and
 * 12 are mapped but not passed on.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;
import com.cscm.union.R;
import com.jallenia.walke.view.weight.MyTextView;

/**
 * Binding for the lucky layout. Its views come from mapBindings or through the view constructor,
 * and it tracks only one dirty bit.
 */
public class FragmentLuckyBindingImpl extends FragmentLuckyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2. Slot 0 is the root and slot 1 the ScrollView tagged binding_1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_luck_view, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.ivBg, 5);
        sViewsWithIds.put(R.id.iv_rule, 6);
        sViewsWithIds.put(R.id.tv_luck_people, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_progress, 10);
        sViewsWithIds.put(R.id.tv_duihuan, 11);
        sViewsWithIds.put(R.id.ll_ad_content, 12);
    }

    public FragmentLuckyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 is the top slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentLuckyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to LayoutLuckViewBinding.bind with no null check.
        this(bindingComponent, root
                , LayoutLuckViewBinding.bind((View) bindings[2])
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[9]
                , (ScrollView) bindings[1]
                , (TextView) bindings[8]
                , (ShapeTextView) bindings[11]
                , (MyTextView) bindings[7]
                , (TextView) bindings[10]
                , (ImageView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above. setRootTag then stores this binding on the root
        // view.
        setRootTag(root);
        // mDirtyFlags moves from its default 0 to 1, and the first pass is requested.
        invalidateAll();
    }

    /**
     * Called directly, this constructor does no mapping or invalidation, so hasPendingBindings
     * starts false.
     */
    public FragmentLuckyBindingImpl(Object bindingComponent, View root, LayoutLuckViewBinding luckView, ImageView ivBg,
            LinearLayout llBottom, ScrollView scrollView, TextView tvDes, ShapeTextView tvDuihuan,
            MyTextView tvLuckPeople, TextView tvProgress, ImageView ivRule) {
        // Arguments go to FragmentLuckyBinding in the order of its fields, from luckView first to
        // ivRule last.
        super(bindingComponent, root, luckView, ivBg, llBottom, scrollView, tvDes, tvDuihuan, tvLuckPeople, tvProgress,
                ivRule);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, it leaves the timing of executeBindings to the base.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists to change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags. No view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
