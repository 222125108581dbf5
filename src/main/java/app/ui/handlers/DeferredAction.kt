/*
 * Zero-argument callback whose kind picks the action and fixes target's type: 0 returns the
 * withdraw amount at the activity's selected index, 1 opens the race screen from the main
 * fragment, and any other kind releases the ad callback registry.
 */
package app.ui.handlers

import android.content.Intent
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.MainFragment
import ad.loader.AdCallbackRegistry

class DeferredAction(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // 提现对话框 cashAmountProvider：当前选中档的金额，列表为空时返回 null
        0 -> {
            val it = target as WithDrawActivity
            it.presenter.withdrawAmounts.value?.get(it.selectedIndex)
        }
        1 -> {
            (target as MainFragment).apply { startActivity(Intent(requireContext(), RaceActivity::class.java)) }
            Unit
        }
        else -> (target as AdCallbackRegistry).release()
    }
}
