/*
 * Keeps one shared map from each view to the animator set cached for it.
 */
package app.dialog

import android.animation.AnimatorSet
import android.view.View
import java.util.HashMap

object AnimatorCache {
    val animatorSets = HashMap<View, AnimatorSet>()
}
