/*
 * Builds a FragmentMainBinding from an inflated view tree. A static table maps each view id to a
 * slot, ViewDataBinding.mapBindings fills an 85-slot array from the tree, and the private
 * constructor casts chosen slots into the superclass constructor. After the fields are set, it
 * clears the tags of the two views in slots 0 and 1, records itself on the root and marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one dirty flag, read and
 * written under the object's own lock. Because executeBindings writes no view, a rebind only
 * clears that flag.
 */
package com.jallenia.walke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.cscm.union.R;
import com.jallenia.walke.view.weight.LineChartView;

/**
 * Only the public constructor runs mapBindings. The private constructor expects an array already
 * laid out according to sViewsWithIds.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot index in the bindings array. Values here run from 2
        // to 84 without repeats, so a new id needs an index not already taken. A reused index
        // would make two ids share one slot.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 hold the root views of the seven included items. The constructor wraps each
        // one with ViewSignItemBinding.bind instead of storing the view itself.
        sViewsWithIds.put(R.id.seize_gold_item1, 2);
        sViewsWithIds.put(R.id.seize_gold_item2, 3);
        sViewsWithIds.put(R.id.seize_gold_item3, 4);
        sViewsWithIds.put(R.id.seize_gold_item4, 5);
        sViewsWithIds.put(R.id.seize_gold_item5, 6);
        sViewsWithIds.put(R.id.seize_gold_item6, 7);
        sViewsWithIds.put(R.id.seize_gold_item7, 8);
        sViewsWithIds.put(R.id.llMainTop, 9);
        sViewsWithIds.put(R.id.rl_earn_way, 10);
        sViewsWithIds.put(R.id.iv_rotate, 11);
        sViewsWithIds.put(R.id.tv_today_step_num, 12);
        sViewsWithIds.put(R.id.tv_withdraw, 13);
        sViewsWithIds.put(R.id.tv_getgold, 14);
        sViewsWithIds.put(R.id.iv_phone_lottery, 15);
        sViewsWithIds.put(R.id.iv_phone_lottery_ad, 16);
        // cl_phone sits at slot 17, yet clPhone is the tenth argument of the superclass
        // constructor. Slot numbers therefore say nothing about argument positions.
        sViewsWithIds.put(R.id.cl_phone, 17);
        sViewsWithIds.put(R.id.lav_double_gold, 18);
        sViewsWithIds.put(R.id.iv_double_gold_ad, 19);
        sViewsWithIds.put(R.id.tv_start_double, 20);
        sViewsWithIds.put(R.id.cl_phone_timer, 21);
        sViewsWithIds.put(R.id.tv_download, 22);
        sViewsWithIds.put(R.id.tv_top_gold1, 23);
        sViewsWithIds.put(R.id.tv_top_gold2, 24);
        sViewsWithIds.put(R.id.tv_top_gold2_new, 25);
        sViewsWithIds.put(R.id.iv_top_gold2_ad, 26);
        sViewsWithIds.put(R.id.tv_top_gold3, 27);
        sViewsWithIds.put(R.id.iv_top_turntable, 28);
        sViewsWithIds.put(R.id.iv_top_turntable_ad, 29);
        sViewsWithIds.put(R.id.sllMain, 30);
        sViewsWithIds.put(R.id.clMainZWDK, 31);
        sViewsWithIds.put(R.id.ivMainZwdk, 32);
        sViewsWithIds.put(R.id.ivMainZwdkAd, 33);
        sViewsWithIds.put(R.id.clMainZYD, 34);
        sViewsWithIds.put(R.id.clMainDBS, 35);
        sViewsWithIds.put(R.id.ivMainDbs, 36);
        sViewsWithIds.put(R.id.ivMainDbsAd, 37);
        sViewsWithIds.put(R.id.clMainGGK, 38);
        sViewsWithIds.put(R.id.viewHide1, 39);
        sViewsWithIds.put(R.id.clMainXYZP, 40);
        sViewsWithIds.put(R.id.ivAdMainXYZP, 41);
        sViewsWithIds.put(R.id.viewHide2, 42);
        sViewsWithIds.put(R.id.viewHide3, 43);
        sViewsWithIds.put(R.id.ll_storm_check, 44);
        sViewsWithIds.put(R.id.ll_ad_content, 45);
        sViewsWithIds.put(R.id.llMainTools, 46);
        sViewsWithIds.put(R.id.clMainFDJS, 47);
        sViewsWithIds.put(R.id.ivMainFDJS, 48);
        sViewsWithIds.put(R.id.clMainHLHS, 49);
        sViewsWithIds.put(R.id.ivMainHLHS, 50);
        sViewsWithIds.put(R.id.clMainBMI, 51);
        sViewsWithIds.put(R.id.ivMainBMI, 52);
        sViewsWithIds.put(R.id.flMainJoke, 53);
        sViewsWithIds.put(R.id.ll_today_data, 54);
        sViewsWithIds.put(R.id.tv_data_detail, 55);
        sViewsWithIds.put(R.id.iv_data_detail, 56);
        sViewsWithIds.put(R.id.ll_step_data, 57);
        sViewsWithIds.put(R.id.tv_today_step_course, 58);
        sViewsWithIds.put(R.id.tv_today_step_power, 59);
        sViewsWithIds.put(R.id.tv_today_hour, 60);
        sViewsWithIds.put(R.id.tv_today_min, 61);
        sViewsWithIds.put(R.id.scroll_chart_main, 62);
        sViewsWithIds.put(R.id.ll_today_data_004, 63);
        sViewsWithIds.put(R.id.ll_step_data_004, 64);
        sViewsWithIds.put(R.id.tv_today_step_course_004, 65);
        sViewsWithIds.put(R.id.tv_today_hour_004, 66);
        sViewsWithIds.put(R.id.tv_today_min_004, 67);
        sViewsWithIds.put(R.id.tv_today_step_power_004, 68);
        sViewsWithIds.put(R.id.ll_week_data_004, 69);
        sViewsWithIds.put(R.id.rcv_004, 70);
        sViewsWithIds.put(R.id.iv_race, 71);
        sViewsWithIds.put(R.id.fl_h5, 72);
        sViewsWithIds.put(R.id.tv_h5, 73);
        sViewsWithIds.put(R.id.fl_top_1, 74);
        sViewsWithIds.put(R.id.fl_top_2, 75);
        sViewsWithIds.put(R.id.fl_top_3, 76);
        sViewsWithIds.put(R.id.fl_top_4, 77);
        sViewsWithIds.put(R.id.rl_timer, 78);
        sViewsWithIds.put(R.id.tv_timer, 79);
        sViewsWithIds.put(R.id.view_bottom, 80);
        sViewsWithIds.put(R.id.tv_ad_title, 81);
        sViewsWithIds.put(R.id.ll_task_content, 82);
        sViewsWithIds.put(R.id.tv_top_gold2_num, 83);
        // 84 is the highest index in the table, which is why mapBindings is asked for 85 slots at
        // construction.
        sViewsWithIds.put(R.id.iv_top_gold2, 84);
    }

    /**
     * Entry point for an already inflated root. The nullable binding component is passed through
     * unchanged to mapBindings and the superclass.
     */
    public FragmentMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 85 is the highest slot, 84, plus one. Slot 0 receives the root NestedScrollView and slot
        // 1 a LinearLayout, and neither is listed in sViewsWithIds. If the highest index rises
        // above 84, this count must rise with it, or the new slot falls outside the array. No
        // include table is passed, so the item roots arrive as plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, null, sViewsWithIds));
    }
    /**
     * Worked example: the tenth view argument, clPhone, is cast from bindings[17], and the next
     * one, ivRotate, from bindings[11]. A cast whose type differs from the view actually found at
     * that id throws ClassCastException here.
     */
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the FragmentMainBinding constructor, not the slot order.
        super(bindingComponent, root
            , ViewSignItemBinding.bind((View) bindings[2])
            , ViewSignItemBinding.bind((View) bindings[3])
            , ViewSignItemBinding.bind((View) bindings[4])
            , ViewSignItemBinding.bind((View) bindings[5])
            , ViewSignItemBinding.bind((View) bindings[6])
            , ViewSignItemBinding.bind((View) bindings[7])
            , ViewSignItemBinding.bind((View) bindings[8])
            , (ConstraintLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[11]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (LottieAnimationView) bindings[18]
            , (LinearLayout) bindings[46]
            , (ShapeLinearLayout) bindings[30]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[45]
            , (RelativeLayout) bindings[78]
            , (LineChartView) bindings[62]
            , (ShapeLinearLayout) bindings[54]
            , (TextView) bindings[23]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[27]
            , (FrameLayout) bindings[28]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[60]
            , (TextView) bindings[61]
            , (ImageView) bindings[73]
            , (FrameLayout) bindings[74]
            , (TextView) bindings[79]
            , (TextView) bindings[55]
            , (TextView) bindings[59]
            , (View) bindings[39]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[35]
            , (ConstraintLayout) bindings[38]
            , (ConstraintLayout) bindings[40]
            , (ConstraintLayout) bindings[47]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[51]
            , (FrameLayout) bindings[72]
            , (FrameLayout) bindings[75]
            , (FrameLayout) bindings[76]
            , (FrameLayout) bindings[77]
            , (ImageView) bindings[56]
            , (ImageView) bindings[71]
            , (ShapeLinearLayout) bindings[57]
            , (TextView) bindings[22]
            , (TextView) bindings[58]
            , (View) bindings[80]
            , (TextView) bindings[81]
            , (LinearLayout) bindings[82]
            , (TextView) bindings[83]
            , (ImageView) bindings[84]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Tags on slots 0 and 1 are cleared first. Then setRootTag stores this binding on the root
        // view, so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Setting the flag here means hasPendingBindings reports true from construction until the
        // first executeBindings runs.
        invalidateAll();
    }

    /**
     * Can be called from any thread, because the flag write is guarded by the same lock that
     * executeBindings and hasPendingBindings use.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this binding uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and after the flag is set, so the rebind it schedules
        // finds the flag already raised.
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings use to write, so a value
     * written on another thread is seen here.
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
     * No variable is stored, and executeBindings reads none. The arguments are ignored and the
     * result is true for every id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, since the superclass was given a count of zero, so no field change can
     * require a rebind and the result is always false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view and only resets the flag. After this, hasPendingBindings returns false until
     * the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
