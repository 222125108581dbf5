/*
 * Holds the data count screen's date text view as a final field, set once by a subclass that found
 * it by id; the zero passed up tracks no observables.
 */
package com.jallenia.walke.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the data count screen.
 */
public abstract class ActivityDataCountBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDate;

    protected ActivityDataCountBinding(Object _bindingComponent, View _root,
            TextView tvDate) {
        super(_bindingComponent, _root, 0);
        this.tvDate = tvDate;
    }
}
