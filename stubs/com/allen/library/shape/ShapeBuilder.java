/*
 * Stand-in for the shape builder of the "SuperTextView" library (see ShapeTextView): the outline
 * colour, drawn by into(view) as the view's background, a 1 dp rounded outline.
 */
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private int strokeColor;

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public void into(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(4 * density);
        shape.setStroke(Math.round(density), strokeColor);
        view.setBackground(shape);
    }
}
