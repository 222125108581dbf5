package app.callbacks

import com.jallenia.walke.ui.fragment.MainFragment

/** Double-gold mode was turned on: starts the home page's countdown of the seconds it lasts. */
class DoubleGoldCallback(kind: Int, private val fragment: MainFragment) : (Int) -> Unit {
    override fun invoke(leftSeconds: Int) {
        fragment.setDoubleLeftSeconds(leftSeconds)
    }
}
