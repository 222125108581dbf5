/*
 * Zero-argument action whose kind picks which class target is cast to. It returns Unit, except for
 * the fallback kind, which returns an iterator over target as an Iterable.
 */
package app.ui.handlers

import app.toast.ToastUtil
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.splash.SplashActivity

class ZeroArgAction(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
            (target as RaceActivity).loadRaceData()
            Unit
        }
        1 -> {
            val activity = target as WithDrawActivity
            // Clearing any pending message 1 before reposting it 300 ms later means that repeated
            // calls leave only one delivery.
            activity.mHandler.removeMessages(1)
            activity.mHandler.sendEmptyMessageDelayed(1, 300L)
            Unit
        }
        2 -> {
            val fragment = target as IdiomFragment
            // rewardIssued is set before the count text refreshes; when countText is null, only
            // the flag and the toast take effect.
            fragment.rewardIssued = true
            fragment.countText?.text = fragment.chanceCount.toString()
            ToastUtil.show("次数已发放，请继续答题")
            Unit
        }
        3 -> {
            (target as SplashActivity).application
            Unit
        }
        else -> (target as Iterable<*>).iterator()
    }
    }
}
