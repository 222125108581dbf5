package app.tallazo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallenia.walke.ui.fragment.LuckFragment

internal class LuckAnimationEndListener(
    private val fragment: LuckFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Set to the target first so onEnd sees the finished value.
        fragment.currentValue = fragment.targetValue
        onEnd()
    }
}
