/*
 * Binds the earn-gold fragment's layout. The public constructor has ViewDataBinding.mapBindings
 * fill a 19-slot array, using the root's binding tags and the ids in sViewsWithIds. The private
 * constructor then casts those slots and hands them to FragmentEarnGoldBinding, wrapping each of
 * the seven sign item views in a ViewSignEarnItemBinding. No variable or observable field drives
 * this binding. Its dirty state is one bit: invalidateAll sets it, executeBindings clears it, and
 * no view is written.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;
import com.cscm.union.R;

public class FragmentEarnGoldBindingImpl extends FragmentEarnGoldBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 get no id entry because the root ConstraintLayout and the inner
        // LinearLayout are found by their layout binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_item1, 2);
        sViewsWithIds.put(R.id.sign_item2, 3);
        sViewsWithIds.put(R.id.sign_item3, 4);
        sViewsWithIds.put(R.id.sign_item4, 5);
        sViewsWithIds.put(R.id.sign_item5, 6);
        sViewsWithIds.put(R.id.sign_item6, 7);
        sViewsWithIds.put(R.id.sign_item7, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(com.kwad.sdk.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.iv_withdraw, 11);
        sViewsWithIds.put(R.id.tv_total_gold, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.ll_sign, 14);
        sViewsWithIds.put(R.id.tv_total_sign_day, 15);
        sViewsWithIds.put(R.id.list_task_day, 16);
        sViewsWithIds.put(R.id.ll_ad_content, 17);
        sViewsWithIds.put(R.id.list_task_new, 18);
    }

    public FragmentEarnGoldBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The count 19 is the highest slot used, 18, plus one, so every index in sViewsWithIds
        // fits the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // Receives the already mapped views so they can be handed to the super constructor.
    private FragmentEarnGoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, starting with slot 11
        // (iv_withdraw) cast to LinearLayout. A cast fails at runtime if a view's layout type
        // changes. Each sign item slot from 2 to 8 is null-checked, so an absent one gives a null
        // nested binding instead of a bind call.
        super(bindingComponent, root,
                (LinearLayout) bindings[11],
                (RecyclerView) bindings[16],
                (RecyclerView) bindings[18],
                (LinearLayout) bindings[17],
                (ShapeLinearLayout) bindings[14],
                (NestedScrollView) bindings[10],
                bindings[2] != null ? ViewSignEarnItemBinding.bind((View) bindings[2]) : null,
                bindings[3] != null ? ViewSignEarnItemBinding.bind((View) bindings[3]) : null,
                bindings[4] != null ? ViewSignEarnItemBinding.bind((View) bindings[4]) : null,
                bindings[5] != null ? ViewSignEarnItemBinding.bind((View) bindings[5]) : null,
                bindings[6] != null ? ViewSignEarnItemBinding.bind((View) bindings[6]) : null,
                bindings[7] != null ? ViewSignEarnItemBinding.bind((View) bindings[7]) : null,
                bindings[8] != null ? ViewSignEarnItemBinding.bind((View) bindings[8]) : null,
                (TextView) bindings[13],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The two setTag(null) calls above drop the tags that mapBindings read. setRootTag then
        // records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer set the flags to all ones right after super returned. This call
        // sets them to 1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set in this class. Any nonzero value means a pass is still
            // pending.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the base to schedule executeBindings.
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
        // Nothing is stored. The method reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
