/*
 * Maps the my-gold layout into a thirteen-slot array and casts slots to views. It wraps the six
 * day items by passing their views to ViewSignItemBinding.bind, then hands everything to the base
 * constructor. After that it clears the root's tag, attaches itself to the root, and marks itself
 * dirty. With no variables or observables, each rebind only clears mDirtyFlags.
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

import com.cscm.union.R;

/**
 * Binds the my-gold screen, with six included sign-in day items.
 * No variables: binding only tracks a dirty flag.
 */
public class ActivityMyGoldBindingImpl extends ActivityMyGoldBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids fill slots 1 to 12 in constructor order. include_day1 to include_day6 take
        // slots 3 to 8, which the private constructor wraps with ViewSignItemBinding.bind instead
        // of casting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_continuity_days, 2);
        sViewsWithIds.put(R.id.include_day1, 3);
        sViewsWithIds.put(R.id.include_day2, 4);
        sViewsWithIds.put(R.id.include_day3, 5);
        sViewsWithIds.put(R.id.include_day4, 6);
        sViewsWithIds.put(R.id.include_day5, 7);
        sViewsWithIds.put(R.id.include_day6, 8);
        sViewsWithIds.put(R.id.tv_day7_gold, 9);
        sViewsWithIds.put(R.id.tv_day7_des, 10);
        sViewsWithIds.put(R.id.btn_sign, 11);
        sViewsWithIds.put(R.id.fl_ad, 12);
    }

    public ActivityMyGoldBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Thirteen slots: the root at 0 plus twelve mapped ids. The includes argument is null, so
        // the day items are mapped as plain views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityMyGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slot 2 a TextView. Each day item's View is passed to
        // ViewSignItemBinding.bind; for example, include_day4 at slot 6 becomes includeDay4.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , ViewSignItemBinding.bind((View) bindings[3])
            , ViewSignItemBinding.bind((View) bindings[4])
            , ViewSignItemBinding.bind((View) bindings[5])
            , ViewSignItemBinding.bind((View) bindings[6])
            , ViewSignItemBinding.bind((View) bindings[7])
            , ViewSignItemBinding.bind((View) bindings[8])
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass; executeBindings has nothing to write and only clears
        // mDirtyFlags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value counts. The field starts with all bits set (-1), and the
                // constructor's invalidateAll lowers it to 1, so a new binding reports pending
                // work until executeBindings zeroes it.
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
