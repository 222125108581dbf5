/*
 * One-argument handler whose kind picks the action and fixes target's type; the argument is not
 * read. Kind 0 dismisses a dialog, 1 opens the withdraw screen, and any other kind selects the
 * 3000-step race tier.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment

class TabSelectHandler(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as Dialog).dismiss()
        1 -> (target as MainFragment).let {
            it.startActivity(Intent(it.context, WithDrawActivity::class.java))
        }
        else -> (target as RaceFragment).let {
            // Reselecting the current tier does nothing, so race info is requested only when the
            // tier changes; afterwards only the 3000 tab and ivStep2 are marked.
            if (it.stepNumber != 3000) {
                it.stepNumber = 3000
                it.tv_1000.isSelected = false
                it.tv_3000.isSelected = true
                it.tv_8000.isSelected = false

                it.ivStep1?.visibility = View.GONE
                it.ivStep2?.visibility = View.VISIBLE
                it.ivStep3?.visibility = View.GONE
                it.requestRaceInfo()
            }
        }

    }
}
