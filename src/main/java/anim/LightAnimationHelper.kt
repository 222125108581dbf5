package anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation

/** The dialogs' attention effects, as view animations (view.clearAnimation() stops them). */
object LightAnimationHelper {
    /** Turns the light behind a reward slowly and endlessly. */
    fun start(view: View) {
        view.startAnimation(RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 4000L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        })
    }

    /** Makes a button grow and shrink again and again. */
    fun pulse(view: View) {
        view.startAnimation(ScaleAnimation(
            1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 600L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
