/*
 * Forwards each animation frame to ArcProgressView's static progress handler when type is 0,
 * passing the animator so the handler can read the current value.
 */
package com.ralterix.android.tools.netlib;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Type 0 expects an ArcProgressView target.
 */
public final class AnimatedDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    // Selects which handler onAnimationUpdate dispatches to.
    public final int type;

    public final Drawable.Callback target;

    public AnimatedDrawableUpdateListener(Drawable.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException on the first frame if the target is not an
                // ArcProgressView.
                ArcProgressView.onProgressAnimationUpdate((ArcProgressView) this.target, valueAnimator);
                return;
            default:
                // For any non-zero type the listener does nothing, so frames are ignored.
                return;
        }
    }
}
