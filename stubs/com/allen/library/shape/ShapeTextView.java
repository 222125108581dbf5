/*
 * Stand-in for ShapeTextView of the "SuperTextView" library (package com.allen.library.shape),
 * which no Maven registry reachable here serves. The app's layouts give it a plain background;
 * getShapeBuilder() hands out the builder that redraws it as an outlined shape.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
