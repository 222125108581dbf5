package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.walke.view.weight.LineChartView;

/**
 * Holds final references to the main fragment's views and nested bindings. Each field is assigned
 * once in the constructor, so views replaced in the hierarchy later are not reflected here.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout seizeGoldItem1;

  @NonNull public final ConstraintLayout seizeGoldItem2;

  @NonNull public final ConstraintLayout seizeGoldItem3;

  @NonNull public final ConstraintLayout seizeGoldItem4;

  @NonNull public final ConstraintLayout seizeGoldItem5;

  @NonNull public final ConstraintLayout seizeGoldItem6;

  @NonNull public final ConstraintLayout seizeGoldItem7;

  @NonNull public final ConstraintLayout llMainTop;

  @NonNull public final ConstraintLayout rlEarnWay;

  @NonNull public final ConstraintLayout clPhone;

  @NonNull public final FrameLayout flMainFirst;

  @NonNull public final FrameLayout flMainSecond;

  @NonNull public final FrameLayout flMainThird;

  @NonNull public final FrameLayout flMainFourth;

  @NonNull public final FrameLayout flMainFifth;

  @NonNull public final ImageView ivRotate;

  @NonNull public final FrameLayout flMainSixth;

  @NonNull public final ImageView ivPhoneLottery;

  @NonNull public final ImageView ivPhoneLotteryAd;

  @NonNull public final ImageView ivDoubleGoldAd;

  @NonNull public final FrameLayout flMainSeventh;

  @NonNull public final LottieAnimationView lavDoubleGold;

  @NonNull public final LinearLayout llMainTools;

  @NonNull public final ShapeLinearLayout sllMain;

  @NonNull public final LinearLayout llStormCheck;

  @NonNull public final LinearLayout llAdContent;

  @NonNull public final RelativeLayout rlTimer;

  @NonNull public final RelativeLayout rlToday;

  @NonNull public final LineChartView scrollChartMain;

  /**
   * signItem1 to signItem7 are nested bindings, not views. Reach the row's child views through
   * each binding's own fields.
   */
  @NonNull public final ViewSignItemBinding signItem1;

  @NonNull public final ViewSignItemBinding signItem2;

  @NonNull public final ViewSignItemBinding signItem3;

  @NonNull public final ViewSignItemBinding signItem4;

  @NonNull public final ViewSignItemBinding signItem5;

  @NonNull public final ViewSignItemBinding signItem6;

  @NonNull public final ViewSignItemBinding signItem7;

  @NonNull public final ShapeLinearLayout llTodayData;

  @NonNull public final TextView tvTopGold1;

  @NonNull public final TextView tvTopGold2;

  @NonNull public final TextView tvTopGold3;

  @NonNull public final ImageView ivTopTurntable;

  @NonNull public final TextView tvWithdraw;

  @NonNull public final TextView tvGetGold;

  @NonNull public final TextView tvTopGold2New;

  @NonNull public final TextView tvStartDouble;

  @NonNull public final TextView tvTodayStepNum;

  @NonNull public final TextView tvTodayHour;

  @NonNull public final TextView tvTodayMin;

  @NonNull public final TextView tvH5;

  @NonNull public final FrameLayout flTop1;

  @NonNull public final TextView tvTimer;

  @NonNull public final TextView tvDataDetail;

  @NonNull public final TextView tvTodayStepPower;

  @NonNull public final View viewHide1;

  /**
   * Parameters are assigned purely by position. Many share a type, such as seven ConstraintLayouts
   * and many TextViews, so swapping two still compiles but binds the wrong view. Callers must keep
   * this exact order.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout seizeGoldItem1, ConstraintLayout seizeGoldItem2,
      ConstraintLayout seizeGoldItem3, ConstraintLayout seizeGoldItem4,
      ConstraintLayout seizeGoldItem5, ConstraintLayout seizeGoldItem6,
      ConstraintLayout seizeGoldItem7, ConstraintLayout llMainTop, ConstraintLayout rlEarnWay,
      ConstraintLayout clPhone, FrameLayout flMainFirst, FrameLayout flMainSecond,
      FrameLayout flMainThird, FrameLayout flMainFourth, FrameLayout flMainFifth,
      ImageView ivRotate, FrameLayout flMainSixth, ImageView ivPhoneLottery,
      ImageView ivPhoneLotteryAd, ImageView ivDoubleGoldAd, FrameLayout flMainSeventh,
      LottieAnimationView lavDoubleGold, LinearLayout llMainTools, ShapeLinearLayout sllMain,
      LinearLayout llStormCheck, LinearLayout llAdContent, RelativeLayout rlTimer,
      RelativeLayout rlToday, LineChartView scrollChartMain, ViewSignItemBinding signItem1,
      ViewSignItemBinding signItem2, ViewSignItemBinding signItem3,
      ViewSignItemBinding signItem4, ViewSignItemBinding signItem5,
      ViewSignItemBinding signItem6, ViewSignItemBinding signItem7,
      ShapeLinearLayout llTodayData, TextView tvTopGold1, TextView tvTopGold2, TextView tvTopGold3,
      ImageView ivTopTurntable, TextView tvWithdraw, TextView tvGetGold, TextView tvTopGold2New,
      TextView tvStartDouble, TextView tvTodayStepNum, TextView tvTodayHour, TextView tvTodayMin,
      TextView tvH5, FrameLayout flTop1, TextView tvTimer, TextView tvDataDetail,
      TextView tvTodayStepPower, View viewHide1) {
    // The 0 is the number of observable local fields passed to ViewDataBinding. No fields are
    // observed, which matches onFieldChange in the subclass always returning false.
    super(_bindingComponent, _root, 0);
    this.seizeGoldItem1 = seizeGoldItem1;
    this.seizeGoldItem2 = seizeGoldItem2;
    this.seizeGoldItem3 = seizeGoldItem3;
    this.seizeGoldItem4 = seizeGoldItem4;
    this.seizeGoldItem5 = seizeGoldItem5;
    this.seizeGoldItem6 = seizeGoldItem6;
    this.seizeGoldItem7 = seizeGoldItem7;
    this.llMainTop = llMainTop;
    this.rlEarnWay = rlEarnWay;
    this.clPhone = clPhone;
    this.flMainFirst = flMainFirst;
    this.flMainSecond = flMainSecond;
    this.flMainThird = flMainThird;
    this.flMainFourth = flMainFourth;
    this.flMainFifth = flMainFifth;
    this.ivRotate = ivRotate;
    this.flMainSixth = flMainSixth;
    this.ivPhoneLottery = ivPhoneLottery;
    this.ivPhoneLotteryAd = ivPhoneLotteryAd;
    this.ivDoubleGoldAd = ivDoubleGoldAd;
    this.flMainSeventh = flMainSeventh;
    this.lavDoubleGold = lavDoubleGold;
    this.llMainTools = llMainTools;
    this.sllMain = sllMain;
    this.llStormCheck = llStormCheck;
    this.llAdContent = llAdContent;
    this.rlTimer = rlTimer;
    this.rlToday = rlToday;
    this.scrollChartMain = scrollChartMain;
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
    this.signItem4 = signItem4;
    this.signItem5 = signItem5;
    this.signItem6 = signItem6;
    this.signItem7 = signItem7;
    this.llTodayData = llTodayData;
    this.tvTopGold1 = tvTopGold1;
    this.tvTopGold2 = tvTopGold2;
    this.tvTopGold3 = tvTopGold3;
    this.ivTopTurntable = ivTopTurntable;
    this.tvWithdraw = tvWithdraw;
    this.tvGetGold = tvGetGold;
    this.tvTopGold2New = tvTopGold2New;
    this.tvStartDouble = tvStartDouble;
    this.tvTodayStepNum = tvTodayStepNum;
    this.tvTodayHour = tvTodayHour;
    this.tvTodayMin = tvTodayMin;
    this.tvH5 = tvH5;
    this.flTop1 = flTop1;
    this.tvTimer = tvTimer;
    this.tvDataDetail = tvDataDetail;
    this.tvTodayStepPower = tvTodayStepPower;
    this.viewHide1 = viewHide1;
  }
}
