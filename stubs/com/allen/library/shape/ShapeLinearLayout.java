/*
 * Stand-in for ShapeLinearLayout of the "SuperTextView" library (package com.allen.library.shape),
 * which no Maven registry reachable here serves. The app's layouts give it a plain background.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {
    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
