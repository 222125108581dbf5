package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.main.MainActivity

/**
 * kind 0 expects a View and a MainFragment owner; any other kind expects a nullable Throwable and
 * cancels owner.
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
            else -> {
                arg as Throwable?
                val owner = owner as ha.b
                owner.cancel()
            }
        }
    }
}
