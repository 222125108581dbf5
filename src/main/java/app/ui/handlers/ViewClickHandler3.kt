/*
 * One-argument click handler whose kind fixes target's type; the argument is ignored. Kind 0
 * closes the phone login screen, 1 hands the activity's checkAd a WithdrawAction kind 2, which
 * opens the clock-in screen, and any other kind selects the 8000-step race tier.
 */
package app.ui.handlers

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment

class ViewClickHandler3(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as PhoneLoginActivity).finish()
        1 -> {
            val f = target as MainFragment
            (f.requireContext() as BaseActivity<*, *>).checkAd(null, WithdrawAction(2, f))
            Unit
        }

        else -> (target as RaceFragment).let {
            // As with the 3000 tier, reselecting does nothing; afterwards only the 8000 tab and
            // ivStep3 are marked.
            if (it.stepNumber != 8000) {
                it.stepNumber = 8000
                it.tv_1000.isSelected = false
                it.tv_3000.isSelected = false
                it.tv_8000.isSelected = true

                it.ivStep1?.visibility = View.GONE
                it.ivStep2?.visibility = View.GONE
                it.ivStep3?.visibility = View.VISIBLE
                it.requestRaceInfo()
            }

        }
    }
}
