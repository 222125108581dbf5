package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.main.MainActivity

/**
 * kind 0 expects a View and a MainFragment owner: the lucky-draw tab opens and draws.
 */
internal class ShowMainActivityAction(
    private val kind: Int,
    private val owner: Any
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as View
                val fragment = owner as MainFragment
                (fragment.activity as MainActivity).showLuckTab()
            }
        }
    }
}
