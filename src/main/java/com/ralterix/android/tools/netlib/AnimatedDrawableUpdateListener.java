package com.ralterix.android.tools.netlib;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import k.a_2;
import k.c0_2;

/**
 * Type 0 expects an ArcProgressView target, and every other type expects a c0_2, so each type must
 * be built with its matching callback.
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
                ArcProgressView.onProgressAnimationUpdate((ArcProgressView) this.target, valueAnimator);
                return;
            default:
                c0_2 drawable = (c0_2) this.target;
                a_2 updateMode = drawable.K;
                // A missing mode counts as AUTOMATIC; only ENABLED redraws the whole drawable.
                if ((updateMode == null ? a_2.AUTOMATIC : updateMode) == a_2.ENABLED) {
                    drawable.invalidateSelf();
                    return;
                }
                // When the mode is not ENABLED, the update goes to p_3 instead of invalidating. A
                // null p_3 makes the frame a no-op.
                s.c layer = drawable.p_3;
                if (layer != null) {
                    layer.s(drawable.b.d());
                    return;
                }
                return;
        }
    }
}
