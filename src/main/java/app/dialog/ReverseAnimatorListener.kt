/*
 * Animator listener that reverses the held animator at zero duration when an animation ends, at
 * most once, since the duration stays zero afterwards.
 */
package app.dialog

import android.animation.Animator
import android.animation.ObjectAnimator

class ReverseAnimatorListener(
    private val animator: ObjectAnimator,
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        val reverseAnimator = animator
        // This check also stops a loop when the reversal's own end calls back here.
        if (reverseAnimator.duration != 0L) {
            reverseAnimator.duration = 0L
            reverseAnimator.reverse()
        }
    }

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
