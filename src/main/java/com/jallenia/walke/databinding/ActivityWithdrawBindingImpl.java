/*
 * Binds the withdraw screen, whose layout has three tagged LinearLayouts in slots 0 to 2, six
 * included item layouts in slots 3 to 8 and plain id views in slots 9 to 20. Only the rule
 * TextView at slot 15 goes to the base binding. Each included item present is bound with
 * ViewWithdrawItemBinding.bind and the result is dropped, while the other views are only cast. The
 * root is then tagged and the binding marked dirty.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cscm.union.R;
import com.jallenia.walke.view.weight.MyTextView;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    /**
     * Ids begin at slot 3 because slots 0 to 2 are taken by the three LinearLayouts that
     * mapBindings finds through their layout tags rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.item2, 4);
        sViewsWithIds.put(R.id.item3, 5);
        sViewsWithIds.put(R.id.item4, 6);
        sViewsWithIds.put(R.id.item5, 7);
        sViewsWithIds.put(R.id.item6, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.rl_notice, 11);
        sViewsWithIds.put(R.id.tv_withdraw_notify, 12);
        sViewsWithIds.put(R.id.tv_withdraw_gold, 13);
        sViewsWithIds.put(R.id.tv_withdraw_money, 14);
        sViewsWithIds.put(R.id.tv_rule, 15);
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.tv_need_gold, 17);
        sViewsWithIds.put(R.id.ll_ad_content, 18);
        sViewsWithIds.put(R.id.tv_withdraw_button, 19);
        sViewsWithIds.put(R.id.tv_countdown_button, 20);
    }

    public ActivityWithdrawBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The highest slot is 20 (tv_countdown_button), so the array needs 21 entries, 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 15 is handed over, so the rule text is the sole view the base binding stores
        // from this layout.
        super(bindingComponent, root
            , (TextView) bindings[15]
            );
        // included item layouts are bound so their views are checked
        if (bindings[3] != null) {
            // An include that is missing leaves its slot null, so each of slots 3 to 8 is checked
            // before bind; the returned bindings are not kept.
            ViewWithdrawItemBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[7]);
        }
        if (bindings[8] != null) {
            ViewWithdrawItemBinding.bind((View) bindings[8]);
        }
        // views the base binding does not keep are still type-checked
        ImageView ivBack = (ImageView) bindings[10];
        // The rest are cast to check their types only; a layout change that alters any of these
        // types, such as slot 12 no longer being a MyTextView, fails here.
        LinearLayout llAdContent = (LinearLayout) bindings[18];
        LinearLayout llBottom = (LinearLayout) bindings[16];
        RelativeLayout rlNotice = (RelativeLayout) bindings[11];
        RelativeLayout rlTop = (RelativeLayout) bindings[9];
        TextView tvCountdownButton = (TextView) bindings[20];
        TextView tvNeedGold = (TextView) bindings[17];
        TextView tvWithdrawButton = (TextView) bindings[19];
        TextView tvWithdrawGold = (TextView) bindings[13];
        TextView tvWithdrawMoney = (TextView) bindings[14];
        // MyTextView is a custom type, so the layout must declare tv_withdraw_notify with that
        // class for this cast to pass.
        MyTextView tvWithdrawNotify = (MyTextView) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Tags are cleared on slots 0, 1 and 2 just above, and then the root is given this binding
        // as its tag.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind that only clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without storing anything, since the layout declares no variables to bind.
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

    /**
     * With no expressions, the rebind just clears mDirtyFlags and leaves the six item views
     * untouched.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
