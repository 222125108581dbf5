/*
 * Binds the guagua fragment's layout. The public constructor lets mapBindings fill a 41-slot array
 * from the root's tags and the forty ids in sViewsWithIds. The private constructor then passes
 * only the component, the root and zero local fields to FragmentGuaguaBinding, and clears the tag
 * of the root LinearLayout in slot 0. Slots 1 through 40 are not kept anywhere in this class. The
 * other methods share a one-bit dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;

public class FragmentGuaguaBindingImpl extends FragmentGuaguaBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 40 with no gaps. Slot 0 is left for the root, which mapBindings
        // finds by its binding tag. The scroll view id comes from the R class imported at the top,
        // while every other id is written with a fully qualified R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(com.cscm.union.R.id.ll_current_money, 2);
        sViewsWithIds.put(com.cscm.union.R.id.tv_my_money, 3);
        sViewsWithIds.put(com.cscm.union.R.id.tv_my_gold, 4);
        sViewsWithIds.put(com.cscm.union.R.id.ll_reward_list, 5);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_1, 6);
        sViewsWithIds.put(com.cscm.union.R.id.tv_6, 7);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_2, 8);
        sViewsWithIds.put(com.cscm.union.R.id.tv_5, 9);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_3, 10);
        sViewsWithIds.put(com.cscm.union.R.id.tv_4, 11);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_4, 12);
        sViewsWithIds.put(com.cscm.union.R.id.tv_3, 13);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_5, 14);
        sViewsWithIds.put(com.cscm.union.R.id.tv_2, 15);
        sViewsWithIds.put(com.cscm.union.R.id.iv_guagua_num_fish_6, 16);
        sViewsWithIds.put(com.cscm.union.R.id.tv_1, 17);
        sViewsWithIds.put(com.cscm.union.R.id.rl_guagua, 18);
        sViewsWithIds.put(com.cscm.union.R.id.ll_guagua_top, 19);
        sViewsWithIds.put(com.cscm.union.R.id.tv_num, 20);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_1, 21);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_1, 22);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_2, 23);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_2, 24);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_3, 25);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_3, 26);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_4, 27);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_4, 28);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_5, 29);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_5, 30);
        sViewsWithIds.put(com.cscm.union.R.id.rl_item_6, 31);
        sViewsWithIds.put(com.cscm.union.R.id.iv_item_6, 32);
        sViewsWithIds.put(com.cscm.union.R.id.guagua_view, 33);
        sViewsWithIds.put(com.cscm.union.R.id.ll_people, 34);
        sViewsWithIds.put(com.cscm.union.R.id.tv_luck_people, 35);
        sViewsWithIds.put(com.cscm.union.R.id.rl_count_down, 36);
        sViewsWithIds.put(com.cscm.union.R.id.tv_count_down, 37);
        sViewsWithIds.put(com.cscm.union.R.id.iv_show_ad, 38);
        sViewsWithIds.put(com.cscm.union.R.id.im_rule, 39);
        sViewsWithIds.put(com.cscm.union.R.id.ll_ad_content, 40);
    }

    public FragmentGuaguaBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 41 is the top slot, 40, plus one. Adding a view id to the map means raising this count
        // by the same amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    // Receives the already mapped views so the root can be untagged after the super constructor.
    private FragmentGuaguaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base watches no observables, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above. This call stores the binding on the root
        // so it can be found from that view.
        setRootTag(root);
        // The all-ones field initializer runs right after super returns. This call replaces that
        // value with 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used. It stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The base decides when executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass. No view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
