/*
 * Abstract holder for the BMI tool's views: two editable inputs, a TextView used as a button, a
 * result TextView and a plain View. Each is stored once by a concrete subclass.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the BMI tool.
 */
public abstract class FragmentBmi004Binding extends ViewDataBinding {
    @NonNull
    public final TextView butStartBmi;

    @NonNull
    public final EditText etHeight;

    @NonNull
    public final EditText etWeight;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View stateTop;

    @NonNull
    public final TextView tvResult;

    protected FragmentBmi004Binding(Object _bindingComponent, View _root,
            TextView butStartBmi,
            EditText etHeight,
            EditText etWeight,
            View stateTop,
            TextView tvResult) {
        super(_bindingComponent, _root, 0);
        this.butStartBmi = butStartBmi;
        this.etHeight = etHeight;
        this.etWeight = etWeight;
        this.stateTop = stateTop;
        this.tvResult = tvResult;
    }
}
