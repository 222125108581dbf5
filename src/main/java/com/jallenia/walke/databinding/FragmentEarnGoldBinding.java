package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeLinearLayout;

/**
 * Holds the earn-gold screen's views and seven included sign-in item bindings, all passed in by
 * the subclass.
 */
public abstract class FragmentEarnGoldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftRewardConter;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  /**
   * This field named root holds a NestedScrollView from the layout, separate from the _root view
   * passed to the constructor.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ViewSignEarnItemBinding sign1;

  @NonNull
  public final ViewSignEarnItemBinding sign2;

  @NonNull
  public final ViewSignEarnItemBinding sign3;

  @NonNull
  public final ViewSignEarnItemBinding sign4;

  @NonNull
  public final ViewSignEarnItemBinding sign5;

  @NonNull
  public final ViewSignEarnItemBinding sign6;

  @NonNull
  public final ViewSignEarnItemBinding sign7;

  @NonNull
  public final TextView signDate;

  @NonNull
  public final TextView signDay;

  @NonNull
  public final TextView signDone;

  public FragmentEarnGoldBinding(Object _bindingComponent, View _root,
      LinearLayout leftRewardConter, RecyclerView firstRecycler, RecyclerView signRv,
      LinearLayout linearLayout, ShapeLinearLayout shapeLayout, NestedScrollView root,
      ViewSignEarnItemBinding sign1, ViewSignEarnItemBinding sign2,
      ViewSignEarnItemBinding sign3, ViewSignEarnItemBinding sign4, ViewSignEarnItemBinding sign5,
      ViewSignEarnItemBinding sign6, ViewSignEarnItemBinding sign7, TextView signDate,
      TextView signDay, TextView signDone) {
    // Zero local fields: nothing here is observable, so no field change triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.leftRewardConter = leftRewardConter;
    this.firstRecycler = firstRecycler;
    this.signRv = signRv;
    this.linearLayout = linearLayout;
    this.shapeLayout = shapeLayout;
    this.root = root;
    // sign1 to sign7 are assigned once here, and each @NonNull field expects a non-null binding.
    this.sign1 = sign1;
    this.sign2 = sign2;
    this.sign3 = sign3;
    this.sign4 = sign4;
    this.sign5 = sign5;
    this.sign6 = sign6;
    this.sign7 = sign7;
    this.signDate = signDate;
    this.signDay = signDay;
    this.signDone = signDone;
  }
}
