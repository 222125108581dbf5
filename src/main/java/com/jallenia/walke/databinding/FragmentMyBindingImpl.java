/*
 * Builds a FragmentMyBinding from an inflated view tree. It maps 25 view ids to slots 1 to 25,
 * fills a 26-slot array with ViewDataBinding.mapBindings and casts chosen slots into a public
 * constructor that forwards them to the superclass. The full setup happens only on the path from
 * the root constructor: map, cast, clear the tag on slot 0, record itself on the root, then
 * invalidate. A rebind only clears mDirtyFlags, because executeBindings writes no view.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cscm.union.R;
import com.jallenia.walke.view.weight.CircleImageView;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so ids start at 1 and each must have its own
        // index. The highest index, 25, sets the array size of 26 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.flHead, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.ll_not_login, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.ll_login, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_invite_code, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
        sViewsWithIds.put(R.id.tv_contact, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.cl_gold, 12);
        sViewsWithIds.put(R.id.tv_before_total_income, 13);
        sViewsWithIds.put(R.id.tv_now_income, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.ll_withdraw, 16);
        sViewsWithIds.put(R.id.ll_wi, 17);
        sViewsWithIds.put(R.id.tv_before_join_num, 18);
        sViewsWithIds.put(R.id.tv_withdraw, 19);
        sViewsWithIds.put(R.id.ivMyBanner, 20);
        sViewsWithIds.put(R.id.ll_ad_content, 21);
        sViewsWithIds.put(R.id.llMyFeedback, 22);
        sViewsWithIds.put(R.id.flMyHistory, 23);
        sViewsWithIds.put(R.id.flMyCountdown, 24);
        sViewsWithIds.put(R.id.ll_banner, 25);
    }

    public FragmentMyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 26 is the highest slot, 25, plus one. A new id given index 26 would also need this count
        // raised to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    /**
     * Slots are read in the public constructor's parameter order. For example, tvInviteCode, the
     * eleventh view argument, comes from bindings[8] as a ShapeTextView, and llBannerAd comes from
     * bindings[21], the slot for ll_ad_content.
     */
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
                , (CircleImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[20]
                , (ShapeLinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (ShapeTextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (ShapeTextView) bindings[9]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[25]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0's tag was just cleared. Now the binding records itself on root so it can be
        // looked up from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the views only. Unlike the path through the root constructor, it does not clear tags,
     * call setRootTag or call invalidateAll, so a caller using it directly gets no scheduled
     * rebind.
     */
    public FragmentMyBindingImpl(Object bindingComponent, View root, CircleImageView ivHead, ImageView ivSetting,
            ImageView ivMyBanner, ShapeLinearLayout llNotLogin, LinearLayout llLogin, LinearLayout llWithdraw,
            LinearLayout llWi, LinearLayout ll, TextView tvLogin, TextView tvUserName, ShapeTextView tvInviteCode,
            TextView tvBeforeTotalIncome, TextView tvNowIncome, TextView tvBeforeJoinNum, TextView tvWithdraw,
            ShapeTextView tvCopy, LinearLayout llBannerAd, TextView tvContact, LinearLayout llMyFeedback,
            LinearLayout llBanner) {
        // Arguments pass through in the same order they were received, so this parameter list and
        // the superclass constructor's must stay aligned by position.
        super(bindingComponent, root, ivHead, ivSetting, ivMyBanner, llNotLogin, llLogin, llWithdraw, llWi, ll,
                tvLogin, tvUserName, tvInviteCode, tvBeforeTotalIncome, tvNowIncome, tvBeforeJoinNum, tvWithdraw,
                tvCopy, llBannerAd, tvContact, llMyFeedback, llBanner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding as needing a rebind. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, checked under the lock
        // both of those methods use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The arguments are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, since no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
