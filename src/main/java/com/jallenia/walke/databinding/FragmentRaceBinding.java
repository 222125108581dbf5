/*
 * Abstract holder for the race page's thirty-five views, kept in final fields that a concrete
 * subclass sets once through the constructor. There are twenty-four TextViews, five ImageViews,
 * three RelativeLayouts and three LinearLayouts. No observable fields are tracked, so the page
 * code must write every value these views show.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the race page.
 */
public abstract class FragmentRaceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRaceRule;

    /**
     * ivRaceRule and ivRule are distinct views with their own IDs, so a listener set on one does
     * not reach the other.
     */
    @NonNull
    public final ImageView ivRule;

    /**
     * The three step images are separate fields, not an array, so code that walks through them
     * must name each one.
     */
    @NonNull
    public final ImageView ivStep1;

    @NonNull
    public final ImageView ivStep2;

    @NonNull
    public final ImageView ivStep3;

    @NonNull
    public final LinearLayout llGold;

    @NonNull
    public final LinearLayout llTitle1;

    @NonNull
    public final RelativeLayout rlFreeEnroll;

    /**
     * rlToday and rlYesterday are separate containers; changing one's visibility leaves the other
     * as it was.
     */
    @NonNull
    public final RelativeLayout rlToday;

    @NonNull
    public final RelativeLayout rlYesterday;

    @NonNull
    public final TextView tvRaceStep;

    /**
     * Three ordinary TextViews; nothing in this class ties them to the numbers in their names.
     */
    @NonNull
    public final TextView tv1000;

    @NonNull
    public final TextView tv3000;

    @NonNull
    public final TextView tv8000;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvRaceAfterDay;

    @NonNull
    public final TextView tvRaceAfterDayDes;

    @NonNull
    public final TextView tvFreeEnrollGold;

    /**
     * tvHour, tvMin and tvMill are three separate views, so a time value shown across them must be
     * split and written to each.
     */
    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvMill;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvRaceCurrentDay;

    @NonNull
    public final TextView tvCurrentNotJoin;

    @NonNull
    public final TextView tvRaceGoingCompleteNum;

    @NonNull
    public final TextView tvOngoingIncome;

    @NonNull
    public final TextView tvRaceGoingJoinNum;

    @NonNull
    public final TextView tvOngoingTotalRedWall;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvRaceBeforeDay;

    @NonNull
    public final TextView tvBeforeNotJoin;

    /**
     * tvBeforeTotalIncome and tvBeforeJoinNum share names with fields in FragmentMyBinding, but
     * they belong to different layouts and bindings, so setting one does not touch the other.
     */
    @NonNull
    public final TextView tvBeforeTotalIncome;

    @NonNull
    public final TextView tvBeforeJoinNum;

    @NonNull
    public final TextView tvGetReward;

    /**
     * FragmentMyBinding also has an llBannerAd; each binding holds its own view under that name.
     */
    @NonNull
    public final LinearLayout llBannerAd;

    /**
     * Thirty-five parameters, twenty-four of them TextViews; a swapped pair would compile and wire
     * the wrong view, so order must match the caller's.
     */
    protected FragmentRaceBinding(Object _bindingComponent, View _root,
            ImageView ivRaceRule,
            ImageView ivRule,
            ImageView ivStep1,
            ImageView ivStep2,
            ImageView ivStep3,
            LinearLayout llGold,
            LinearLayout llTitle1,
            RelativeLayout rlFreeEnroll,
            RelativeLayout rlToday,
            RelativeLayout rlYesterday,
            TextView tvRaceStep,
            TextView tv1000,
            TextView tv3000,
            TextView tv8000,
            TextView tvTitle1,
            TextView tvRaceAfterDay,
            TextView tvRaceAfterDayDes,
            TextView tvFreeEnrollGold,
            TextView tvHour,
            TextView tvMin,
            TextView tvMill,
            TextView tvTitle2,
            TextView tvRaceCurrentDay,
            TextView tvCurrentNotJoin,
            TextView tvRaceGoingCompleteNum,
            TextView tvOngoingIncome,
            TextView tvRaceGoingJoinNum,
            TextView tvOngoingTotalRedWall,
            TextView tvTitle3,
            TextView tvRaceBeforeDay,
            TextView tvBeforeNotJoin,
            TextView tvBeforeTotalIncome,
            TextView tvBeforeJoinNum,
            TextView tvGetReward,
            LinearLayout llBannerAd) {
        // Zero local fields: no observable objects are watched, so no automatic updates reach
        // these views.
        super(_bindingComponent, _root, 0);
        this.ivRaceRule = ivRaceRule;
        this.ivRule = ivRule;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.llGold = llGold;
        this.llTitle1 = llTitle1;
        this.rlFreeEnroll = rlFreeEnroll;
        this.rlToday = rlToday;
        this.rlYesterday = rlYesterday;
        this.tvRaceStep = tvRaceStep;
        this.tv1000 = tv1000;
        this.tv3000 = tv3000;
        this.tv8000 = tv8000;
        this.tvTitle1 = tvTitle1;
        this.tvRaceAfterDay = tvRaceAfterDay;
        this.tvRaceAfterDayDes = tvRaceAfterDayDes;
        this.tvFreeEnrollGold = tvFreeEnrollGold;
        this.tvHour = tvHour;
        this.tvMin = tvMin;
        this.tvMill = tvMill;
        this.tvTitle2 = tvTitle2;
        this.tvRaceCurrentDay = tvRaceCurrentDay;
        this.tvCurrentNotJoin = tvCurrentNotJoin;
        this.tvRaceGoingCompleteNum = tvRaceGoingCompleteNum;
        this.tvOngoingIncome = tvOngoingIncome;
        this.tvRaceGoingJoinNum = tvRaceGoingJoinNum;
        this.tvOngoingTotalRedWall = tvOngoingTotalRedWall;
        this.tvTitle3 = tvTitle3;
        this.tvRaceBeforeDay = tvRaceBeforeDay;
        this.tvBeforeNotJoin = tvBeforeNotJoin;
        this.tvBeforeTotalIncome = tvBeforeTotalIncome;
        this.tvBeforeJoinNum = tvBeforeJoinNum;
        this.tvGetReward = tvGetReward;
        this.llBannerAd = llBannerAd;
    }
}
