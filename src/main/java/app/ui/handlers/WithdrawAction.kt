package app.ui.handlers

import android.content.Intent
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment

/**
 * kind 0 returns the presenter's selectedMethod as a value; the other kinds run side effects and
 * return Unit.
 */
class WithdrawAction(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val it = target as WithDrawActivity
            it.presenter.selectedMethod
        }
        1 -> (target as LuckFragment).let {
            it.refreshLuckUi()
            it.refreshPrizeViews()
            Unit
        }
        else -> {
            (target as MainFragment).apply { startActivity(Intent(requireContext(), ClockInActivity::class.java)) }
            Unit
        }
    }
}
