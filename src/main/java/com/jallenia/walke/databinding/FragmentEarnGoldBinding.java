/*
 * Abstract base binding for the earn gold fragment. It keeps seventeen final references: the
 * withdraw row, two task lists, an ad container, the sign row, a scroll view, seven sign item
 * bindings and four TextViews. A subclass looks up these views and passes them in through the
 * single constructor. Since the fields are final, they are fixed once construction ends.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class FragmentEarnGoldBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout although named like an image, so the layout's view for this field must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout ivWithdraw;

  @NonNull
  public final RecyclerView rvDailyTask;

  @NonNull
  public final RecyclerView rvNewbieTask;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final ShapeLinearLayout llSign;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * These fields hold nested bindings for included sign item layouts rather than views, so callers
   * reach each item's views through them.
   */
  @NonNull
  public final ViewSignEarnItemBinding signItem1;

  @NonNull
  public final ViewSignEarnItemBinding signItem2;

  @NonNull
  public final ViewSignEarnItemBinding signItem3;

  @NonNull
  public final ViewSignEarnItemBinding signItem4;

  @NonNull
  public final ViewSignEarnItemBinding signItem5;

  @NonNull
  public final ViewSignEarnItemBinding signItem6;

  @NonNull
  public final ViewSignEarnItemBinding signItem7;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalGold;

  @NonNull
  public final TextView tvTotalSignDay;

  /**
   * The parameters are positional; a subclass must pass views in exactly this order, because
   * swapping two of the same type, such as rvDailyTask and rvNewbieTask, would compile and
   * silently mix them up.
   */
  public FragmentEarnGoldBinding(Object _bindingComponent, View _root,
      LinearLayout ivWithdraw, RecyclerView rvDailyTask, RecyclerView rvNewbieTask,
      LinearLayout llAdContent, ShapeLinearLayout llSign, NestedScrollView scrollView,
      ViewSignEarnItemBinding signItem1, ViewSignEarnItemBinding signItem2,
      ViewSignEarnItemBinding signItem3, ViewSignEarnItemBinding signItem4, ViewSignEarnItemBinding signItem5,
      ViewSignEarnItemBinding signItem6, ViewSignEarnItemBinding signItem7, TextView tvMoney,
      TextView tvTitle, TextView tvTotalGold, TextView tvTotalSignDay) {
    // The local field count is fixed at 0, so this binding tracks no observable fields whatever
    // subclass extends it.
    super(_bindingComponent, _root, 0);
    this.ivWithdraw = ivWithdraw;
    this.rvDailyTask = rvDailyTask;
    this.rvNewbieTask = rvNewbieTask;
    this.llAdContent = llAdContent;
    this.llSign = llSign;
    this.scrollView = scrollView;
    // signItem1 to signItem7 are assigned once here, and each @NonNull field expects a non-null binding.
    this.signItem1 = signItem1;
    this.signItem2 = signItem2;
    this.signItem3 = signItem3;
    this.signItem4 = signItem4;
    this.signItem5 = signItem5;
    this.signItem6 = signItem6;
    this.signItem7 = signItem7;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvTotalGold = tvTotalGold;
    this.tvTotalSignDay = tvTotalSignDay;
  }
}
