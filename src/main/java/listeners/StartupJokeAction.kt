package listeners

import anim.LightAnimationHelper
import com.jallenia.walke.ui.fragment.MainFragment

/** Starts the light turning behind the home page's step count once the page is laid out. */
class StartupJokeAction(private val fragment: MainFragment) : Runnable {
    override fun run() {
        LightAnimationHelper.start(fragment.binding.ivRotate)
    }
}
