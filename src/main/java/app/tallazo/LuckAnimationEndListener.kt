package app.tallazo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.jallenia.walke.ui.fragment.LuckFragment

internal class LuckAnimationEndListener(
    private val fragment: LuckFragment,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The next spin starts from the cell the wheel stopped on, before onEnd runs.
        fragment.spinCount = fragment.lastSpinIndex
        onEnd()
    }
}
