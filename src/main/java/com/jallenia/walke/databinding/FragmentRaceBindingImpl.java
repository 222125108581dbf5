/*
 * Builds a FragmentRaceBinding from an inflated view tree. It maps 42 view ids to slots 1 to 42,
 * lets ViewDataBinding.mapBindings fill a 43-slot array, and casts chosen slots into a public
 * constructor that forwards them to the superclass in the same order. Only the root-view
 * constructor runs the whole sequence: map, cast, clear the tag on slot 0, record itself on the
 * root and mark itself dirty. The dirty flag is the only state the lifecycle methods share,
 * guarded by the object's lock, and executeBindings does nothing beyond clearing it.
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

public class FragmentRaceBindingImpl extends FragmentRaceBinding  {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 42 without repeats, leaving slot 0 for the root LinearLayout. A
        // new id needs an unused index, and the array size below must exceed the highest one.
        sViewsWithIds = new SparseIntArray();
        // The TextView slots are interleaved with image and layout slots, so the constructor reads
        // the TextViews from scattered indices such as 2, 5, 6, 7 and 12.
        sViewsWithIds.put(R.id.iv_race_rule, 1);
        sViewsWithIds.put(R.id.tv_race_step, 2);
        sViewsWithIds.put(R.id.lav_run, 3);
        sViewsWithIds.put(R.id.iv_rule, 4);
        sViewsWithIds.put(R.id.tv_1000, 5);
        sViewsWithIds.put(R.id.tv_3000, 6);
        sViewsWithIds.put(R.id.tv_8000, 7);
        sViewsWithIds.put(R.id.iv_triangle1, 8);
        sViewsWithIds.put(R.id.iv_triangle2, 9);
        sViewsWithIds.put(R.id.iv_triangle3, 10);
        sViewsWithIds.put(R.id.llTitle1, 11);
        sViewsWithIds.put(R.id.tvTitle1, 12);
        sViewsWithIds.put(R.id.tv_race_after_day, 13);
        sViewsWithIds.put(R.id.tv_race_after_day_des, 14);
        sViewsWithIds.put(R.id.ll_gold, 15);
        sViewsWithIds.put(R.id.tv_free_enroll_gold, 16);
        sViewsWithIds.put(R.id.rl_free_enroll, 17);
        sViewsWithIds.put(R.id.iv_free_enroll, 18);
        sViewsWithIds.put(R.id.ivAd, 19);
        sViewsWithIds.put(R.id.tv_hour, 20);
        sViewsWithIds.put(R.id.tv_min, 21);
        sViewsWithIds.put(R.id.tv_mill, 22);
        // Slot 23 lies in the middle of the table, yet its view is passed last, as llBannerAd.
        sViewsWithIds.put(R.id.ll_ad_content, 23);
        sViewsWithIds.put(R.id.rl_today, 24);
        sViewsWithIds.put(R.id.llTitle2, 25);
        sViewsWithIds.put(R.id.tvTitle2, 26);
        sViewsWithIds.put(R.id.tv_race_current_day, 27);
        sViewsWithIds.put(R.id.tv_current_not_join, 28);
        sViewsWithIds.put(R.id.ll_race_going_complete_num, 29);
        sViewsWithIds.put(R.id.tv_race_going_complete_num, 30);
        sViewsWithIds.put(R.id.tv_ongoing_income, 31);
        sViewsWithIds.put(R.id.tv_race_going_join_num, 32);
        sViewsWithIds.put(R.id.tv_ongoing_total_red_wall, 33);
        sViewsWithIds.put(R.id.rl_yesterday, 34);
        sViewsWithIds.put(R.id.llTitle3, 35);
        sViewsWithIds.put(R.id.tvTitle3, 36);
        sViewsWithIds.put(R.id.tv_race_before_day, 37);
        sViewsWithIds.put(R.id.tv_before_not_join, 38);
        sViewsWithIds.put(R.id.ll, 39);
        sViewsWithIds.put(R.id.tv_before_total_income, 40);
        sViewsWithIds.put(R.id.tv_before_join_num, 41);
        sViewsWithIds.put(R.id.tv_get_reward, 42);
    }

    public FragmentRaceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 43 is the highest slot, 42, plus one, covering the root at 0 and every id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
    }
    /**
     * The casts follow the public constructor's parameter order, not the slot order. For example,
     * the three TextViews for hours, minutes and milliseconds come from bindings[20], [21] and
     * [22]. The final argument, llBannerAd, is bindings[23], which appears well before those slots
     * in the table. A wrong type at any slot throws ClassCastException here.
     */
    private FragmentRaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[34]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (LinearLayout) bindings[23]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 0's tag was just cleared. Now this binding is recorded on root so it can be found
        // from that view.
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled and hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    /**
     * Thirty-five view parameters, many of them TextViews, are matched only by position. Swapping
     * two TextViews still compiles but binds the wrong view. This constructor alone skips tag
     * clearing, setRootTag and invalidateAll.
     */
    public FragmentRaceBindingImpl(Object bindingComponent, View root, ImageView ivRaceRule, ImageView ivRule,
            ImageView ivTriangle1, ImageView ivTriangle2, ImageView ivTriangle3, LinearLayout llGold,
            LinearLayout llTitle1, RelativeLayout rlFreeEnroll, RelativeLayout rlToday, RelativeLayout rlYesterday,
            TextView tvRaceStep, TextView tv1000, TextView tv3000, TextView tv8000, TextView tvTitle1,
            TextView tvRaceAfterDay, TextView tvRaceAfterDayDes, TextView tvFreeEnrollGold, TextView tvHour,
            TextView tvMin, TextView tvMill, TextView tvTitle2, TextView tvRaceCurrentDay,
            TextView tvCurrentNotJoin, TextView tvRaceGoingCompleteNum, TextView tvOngoingIncome,
            TextView tvRaceGoingJoinNum, TextView tvOngoingTotalRedWall, TextView tvTitle3,
            TextView tvRaceBeforeDay, TextView tvBeforeNotJoin, TextView tvBeforeTotalIncome, TextView tvBeforeJoinNum,
            TextView tvGetReward, LinearLayout llBannerAd) {
        // Passes every argument unchanged and in the same order, so this list and the superclass
        // constructor's must stay aligned.
        super(bindingComponent, root, ivRaceRule, ivRule, ivTriangle1, ivTriangle2, ivTriangle3, llGold, llTitle1,
                rlFreeEnroll, rlToday, rlYesterday, tvRaceStep, tv1000, tv3000, tv8000, tvTitle1, tvRaceAfterDay,
                tvRaceAfterDayDes, tvFreeEnrollGold, tvHour, tvMin, tvMill, tvTitle2, tvRaceCurrentDay,
                tvCurrentNotJoin, tvRaceGoingCompleteNum, tvOngoingIncome, tvRaceGoingJoinNum,
                tvOngoingTotalRedWall, tvTitle3, tvRaceBeforeDay, tvBeforeNotJoin, tvBeforeTotalIncome, tvBeforeJoinNum,
                tvGetReward, llBannerAd);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty. The lock is the one that
                // hasPendingBindings and executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; the arguments are ignored and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The whole rebind is clearing the flag, since no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
