/*
 * Runs one deferred UI action chosen by caseId and returns Unit in every case. Each branch casts
 * the untyped target to the activity, fragment or callback it needs, so a target of the wrong type
 * for its caseId throws ClassCastException when invoked.
 */
package app.ui.handlers

import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.ad.activity.LocalRewardActivity
import android.content.Intent
import app.toast.ToastUtil

class DeferredActionFunction(
    private val caseId: Int,
    private val target: Any
) : Function0<Any> {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                RaceActivity.REQUEST_CODE
                (target as RaceActivity).loadRaceData()
                return Unit
            }
            1 -> {
                val fragment = target as IdiomFragment
                // If the fragment has no start button, nothing is clicked.
                fragment.startButton?.performClick()
                return Unit
            }
            2 -> {
                val fragment = target as LuckFragment
                // luckBean must already be loaded, or the !! throws. Setting one remaining draw
                // and then refreshing both the luck UI and the prize views keeps them in step
                // before the toast tells the user the draw was granted.
                fragment.luckBean!!.remainNumber = 1
                fragment.refreshLuckUi()
                fragment.refreshPrizeViews()
                ToastUtil.showLong("抽奖次数已发放")
                return Unit
            }
            3 -> {
                val fragment = target as MainFragment
                val intent = Intent(fragment.requireContext(), ClockInActivity::class.java)
                fragment.startActivity(intent)
                return Unit
            }
            4 -> {
                LocalRewardActivity.REQUEST_CODE
                val activity = target as LocalRewardActivity
                activity.state().finished = true
                activity.videoView.stop()
                return Unit
            }
            else -> {
                // Any caseId above 4 treats target as a Boolean callback and calls it with false.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Boolean, Any?>).invoke(false)
                return Unit
            }
        }
    }
}
