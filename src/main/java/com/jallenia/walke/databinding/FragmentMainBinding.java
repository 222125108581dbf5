/*
 * Holds typed, final references to the views of one inflated layout and to seven nested item
 * bindings, so callers reach views through fields instead of looking them up by id. A subclass
 * finds the views and hands them to the single constructor. The constructor stores each argument
 * in the field of the same name and passes the root and binding component up to ViewDataBinding.
 * Every field is final, so each is set once at construction and never reassigned.
 */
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
 * Abstract, so instances come only from a subclass such as FragmentMainBindingImpl, which casts
 * each mapped view to the type declared here. Each field's type must be the runtime class of the
 * view at that id, or one of its supertypes. Otherwise the subclass cast throws ClassCastException
 * while the binding is being built.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

  /**
   * seizeGoldItem1 to seizeGoldItem7 are nested bindings of the included sign-in items, not views.
   * Reach an item's views through its root.
   */
  @NonNull public final ViewSignItemBinding seizeGoldItem1;

  @NonNull public final ViewSignItemBinding seizeGoldItem2;

  @NonNull public final ViewSignItemBinding seizeGoldItem3;

  @NonNull public final ViewSignItemBinding seizeGoldItem4;

  @NonNull public final ViewSignItemBinding seizeGoldItem5;

  @NonNull public final ViewSignItemBinding seizeGoldItem6;

  @NonNull public final ViewSignItemBinding seizeGoldItem7;

  /**
   * llMainTop is typed as a ConstraintLayout even though its prefix reads like a LinearLayout, so
   * code that changes its layout params must use ConstraintLayout params.
   */
  @NonNull public final ConstraintLayout llMainTop;

  @NonNull public final RelativeLayout rlEarnWay;

  @NonNull public final ConstraintLayout clPhone;

  @NonNull public final ImageView ivRotate;

  /**
   * Despite its prefix, ivPhoneLottery is a FrameLayout rather than an ImageView, so image methods
   * are not available on it directly.
   */
  @NonNull public final FrameLayout ivPhoneLottery;

  @NonNull public final ImageView ivPhoneLotteryAd;

  @NonNull public final ImageView ivDoubleGoldAd;

  /**
   * Declared as LottieAnimationView, so animation control calls can be made on this field without
   * a cast.
   */
  @NonNull public final LottieAnimationView lavDoubleGold;

  @NonNull public final LinearLayout llMainTools;

  @NonNull public final ShapeLinearLayout sllMain;

  @NonNull public final LinearLayout llStormCheck;

  @NonNull public final LinearLayout llAdContent;

  @NonNull public final RelativeLayout rlTimer;

  /**
   * Declared as the LineChartView widget itself, so chart methods are reachable from this field
   * without a cast.
   */
  @NonNull public final LineChartView scrollChartMain;

  @NonNull public final ShapeLinearLayout llTodayData;

  @NonNull public final TextView tvTopGold1;

  /**
   * tvTopGold2 is stored as a FrameLayout even though its neighbours tvTopGold1 and tvTopGold3 are
   * TextViews. Text calls therefore belong on tvTopGold2New or tvTopGold2Num, which are TextViews.
   */
  @NonNull public final FrameLayout tvTopGold2;

  @NonNull public final TextView tvTopGold3;

  /**
   * ivTopTurntable is also a FrameLayout, not an ImageView.
   */
  @NonNull public final FrameLayout ivTopTurntable;

  @NonNull public final TextView tvWithdraw;

  @NonNull public final TextView tvGetgold;

  @NonNull public final TextView tvTopGold2New;

  @NonNull public final TextView tvStartDouble;

  @NonNull public final TextView tvTodayStepNum;

  @NonNull public final TextView tvTodayHour;

  @NonNull public final TextView tvTodayMin;

  /**
   * tvH5 is an ImageView despite its prefix, so it has no setText.
   */
  @NonNull public final ImageView tvH5;

  @NonNull public final FrameLayout flTop1;

  @NonNull public final TextView tvTimer;

  @NonNull public final TextView tvDataDetail;

  @NonNull public final TextView tvTodayStepPower;

  /**
   * viewHide1 is held only as a plain View, so only View methods such as visibility changes apply
   * without a cast.
   */
  @NonNull public final View viewHide1;

  @NonNull public final ConstraintLayout clMainZWDK;

  @NonNull public final ConstraintLayout clMainZYD;

  @NonNull public final ConstraintLayout clMainDBS;

  @NonNull public final ConstraintLayout clMainGGK;

  @NonNull public final ConstraintLayout clMainXYZP;

  @NonNull public final ConstraintLayout clMainFDJS;

  @NonNull public final ConstraintLayout clMainHLHS;

  @NonNull public final ConstraintLayout clMainBMI;

  @NonNull public final FrameLayout flH5;

  @NonNull public final FrameLayout flTop2;

  @NonNull public final FrameLayout flTop3;

  @NonNull public final FrameLayout flTop4;

  @NonNull public final ImageView ivDataDetail;

  @NonNull public final ImageView ivRace;

  @NonNull public final ShapeLinearLayout llStepData;

  @NonNull public final TextView tvDownload;

  @NonNull public final TextView tvTodayStepCourse;

  @NonNull public final View viewBottom;

  @NonNull public final TextView tvAdTitle;

  @NonNull public final LinearLayout llTaskContent;

  @NonNull public final TextView tvTopGold2Num;

  @NonNull public final ImageView ivTopGold2;

  /**
   * Parameters are assigned purely by position. Many share a type, such as the ConstraintLayouts
   * and the TextViews, so swapping two still compiles but binds the wrong view. Callers must keep
   * this exact order.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      ViewSignItemBinding seizeGoldItem1, ViewSignItemBinding seizeGoldItem2,
      ViewSignItemBinding seizeGoldItem3, ViewSignItemBinding seizeGoldItem4,
      ViewSignItemBinding seizeGoldItem5, ViewSignItemBinding seizeGoldItem6,
      ViewSignItemBinding seizeGoldItem7, ConstraintLayout llMainTop, RelativeLayout rlEarnWay,
      ConstraintLayout clPhone, ImageView ivRotate, FrameLayout ivPhoneLottery,
      ImageView ivPhoneLotteryAd, ImageView ivDoubleGoldAd, LottieAnimationView lavDoubleGold,
      LinearLayout llMainTools, ShapeLinearLayout sllMain, LinearLayout llStormCheck,
      LinearLayout llAdContent, RelativeLayout rlTimer, LineChartView scrollChartMain,
      ShapeLinearLayout llTodayData, TextView tvTopGold1, FrameLayout tvTopGold2,
      TextView tvTopGold3, FrameLayout ivTopTurntable, TextView tvWithdraw, TextView tvGetgold,
      TextView tvTopGold2New, TextView tvStartDouble, TextView tvTodayStepNum,
      TextView tvTodayHour, TextView tvTodayMin, ImageView tvH5, FrameLayout flTop1,
      TextView tvTimer, TextView tvDataDetail, TextView tvTodayStepPower, View viewHide1,
      ConstraintLayout clMainZWDK, ConstraintLayout clMainZYD, ConstraintLayout clMainDBS,
      ConstraintLayout clMainGGK, ConstraintLayout clMainXYZP, ConstraintLayout clMainFDJS,
      ConstraintLayout clMainHLHS, ConstraintLayout clMainBMI, FrameLayout flH5,
      FrameLayout flTop2, FrameLayout flTop3, FrameLayout flTop4, ImageView ivDataDetail,
      ImageView ivRace, ShapeLinearLayout llStepData, TextView tvDownload,
      TextView tvTodayStepCourse, View viewBottom, TextView tvAdTitle, LinearLayout llTaskContent,
      TextView tvTopGold2Num, ImageView ivTopGold2) {
    // The 0 tells ViewDataBinding that no local fields are observed, so no change listeners are
    // set up for this binding. This matches onFieldChange in the subclass, which returns false.
    super(_bindingComponent, _root, 0);
    // The assignments below copy each parameter into its same-named field with no null check. The
    // @NonNull promise therefore depends on the caller passing views that are present in the
    // inflated layout.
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
    this.ivRotate = ivRotate;
    this.ivPhoneLottery = ivPhoneLottery;
    this.ivPhoneLotteryAd = ivPhoneLotteryAd;
    this.ivDoubleGoldAd = ivDoubleGoldAd;
    this.lavDoubleGold = lavDoubleGold;
    this.llMainTools = llMainTools;
    this.sllMain = sllMain;
    this.llStormCheck = llStormCheck;
    this.llAdContent = llAdContent;
    this.rlTimer = rlTimer;
    this.scrollChartMain = scrollChartMain;
    this.llTodayData = llTodayData;
    this.tvTopGold1 = tvTopGold1;
    // This argument is a FrameLayout sitting between two TextView parameters, so passing a
    // TextView in this position fails to compile. Swapping two TextView arguments, by contrast,
    // still compiles.
    this.tvTopGold2 = tvTopGold2;
    this.tvTopGold3 = tvTopGold3;
    this.ivTopTurntable = ivTopTurntable;
    this.tvWithdraw = tvWithdraw;
    this.tvGetgold = tvGetgold;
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
    // The eight ConstraintLayout assignments from clMainZWDK to clMainBMI take arguments of the
    // same type. Their correctness rests entirely on argument position, not on any type check.
    this.clMainZWDK = clMainZWDK;
    this.clMainZYD = clMainZYD;
    this.clMainDBS = clMainDBS;
    this.clMainGGK = clMainGGK;
    this.clMainXYZP = clMainXYZP;
    this.clMainFDJS = clMainFDJS;
    this.clMainHLHS = clMainHLHS;
    this.clMainBMI = clMainBMI;
    this.flH5 = flH5;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.flTop4 = flTop4;
    this.ivDataDetail = ivDataDetail;
    this.ivRace = ivRace;
    this.llStepData = llStepData;
    this.tvDownload = tvDownload;
    this.tvTodayStepCourse = tvTodayStepCourse;
    this.viewBottom = viewBottom;
    this.tvAdTitle = tvAdTitle;
    this.llTaskContent = llTaskContent;
    this.tvTopGold2Num = tvTopGold2Num;
    // ivTopGold2 is the last parameter and the last assignment. A new field added after it must
    // also be appended in the same position in the subclass call.
    this.ivTopGold2 = ivTopGold2;
  }
}
