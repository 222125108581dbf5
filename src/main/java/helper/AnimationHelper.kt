package helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The home page's looping view animations, kept by view so that stop() can end them. */
object AnimationHelper {
    val animators: MutableMap<View, AnimatorSet> = HashMap()

    /** Lets the view float up and down, again and again. */
    fun startBounce(view: View) {
        stop(view)
        val bounce = ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 0f)
        bounce.duration = 1500
        bounce.repeatCount = ValueAnimator.INFINITE
        animators[view] = AnimatorSet().apply {
            play(bounce)
            start()
        }
    }

    fun stop(view: View) {
        animators.remove(view)?.cancel()
    }
}
