/*
 * Abstract holder for the sport record screen's eight views, each kept in a final field that a
 * concrete subclass sets once through the constructor.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.walke.view.weight.LineChartView;

/**
 * Views of the sport record screen.
 */
public abstract class ActivitySportRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final TextView tvSteps;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvRule;

    /**
     * Argument order must match the caller's, since six parameters share the TextView type and a
     * swapped pair would still compile and wire the wrong view.
     */
    protected ActivitySportRecordBinding(Object _bindingComponent, View _root,
            ImageView ivBack,
            LineChartView lineChart,
            TextView tvSteps,
            TextView tvHour,
            TextView tvMinute,
            TextView tvDistance,
            TextView tvCoin,
            TextView tvRule) {
        // Zero local fields: the binding watches no observable objects.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.lineChart = lineChart;
        this.tvSteps = tvSteps;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvDistance = tvDistance;
        this.tvCoin = tvCoin;
        this.tvRule = tvRule;
    }
}
