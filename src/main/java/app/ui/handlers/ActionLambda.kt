package app.ui.handlers

import android.content.Intent
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.jallenia.walke.ui.main.MainActivity
import presenter.LaunchFailure
import presenter.LaunchRequest
import presenter.LaunchSuccess
import app.toast.ToastUtil

/**
 * Callbacks for several screens, chosen by [kind].
 */
class ActionLambda(
    val kind: Int,
    val owner: Any,
) : (Any?) -> Unit {
    private fun finishPersonal() {
        val activity = owner as PersonalActivity
        activity.finish()
        return
    }

    /**
     * The chosen step count goes in the map under "stepNumber", and the reply goes to
     * DeferredActionFunction kind 0.
     */
    private fun submitRaceSteps() {
        val extendParamMap = HashMap<String, Int>()
        val activity = owner as RaceActivity
        extendParamMap["stepNumber"] = activity.selectedStep
        activity.presenter.submitStepNumber(activity, extendParamMap, DeferredActionFunction(0, activity))
        return
    }

    private fun onIdiomSelected(p1: Any?) {
        // p1 must be a Number holding the selected index, or the cast throws.
        val i = (p1 as Number).toInt()
        val fragment = owner as IdiomFragment
        val presenter = fragment.presenter
        val activity = fragment.activity
        val callback = DeferredActionFunction(1, fragment)
        // A fragment with no activity cannot play the reward video, so the user is asked to
        // retry.
        if (activity == null) {
            ToastUtil.showMessage("当前网络不稳定，请重新操作")
        } else {
            // IdiomPresenterAction is no class of the project, and nothing constructs ActionLambda(2, ...):
            // (activity as BaseActivity<*, *>).checkAd(null, IdiomPresenterAction(i, presenter, activity, callback))
        }
    }

    private fun drawLuck() {
        val fragment = owner as LuckFragment
        val luckBean = fragment.luckBean
        // The checks run in order: no data, then no chances left today, then a new draw only while
        // hasLoaded is false.
        when {
            luckBean == null -> ToastUtil.showMessage("当前网络不稳定，请重新操作")
            luckBean.todayLeftNumber <= 0 -> ToastUtil.showMessage("次数已用完")
            !fragment.hasLoaded -> {
                if (luckBean.remainNumber > 0) {
                    // Set before the request, so further taps skip this branch while it stays
                    // true.
                    fragment.hasLoaded = true
                    val presenter = fragment.presenter
                    val activity = fragment.activity
                    val onFailure = DialogDismissAction(fragment, 1)
                    if (activity == null) {
                        ToastUtil.showMessage("当前网络不稳定，请重新操作")
                    } else {
                        presenter.launch(LaunchRequest(), LaunchSuccess(SwitchClickHandler(fragment, 4), onFailure), LaunchFailure(onFailure))
                    }
                } else {
                    val todayLeftNumber = fragment.luckBean!!.todayLeftNumber
                    // With no remaining draws, the user must wait when more than 3 were used today
                    // and timeSlot is above zero. For example, max 10 with 6 left means 4 used,
                    // which is more than 3. Otherwise a reward video leads to
                    // DeferredActionFunction kind 2.
                    if (fragment.maxDailyChances - todayLeftNumber > 3 && fragment.luckBean!!.timeSlot > 0) {
                        ToastUtil.showMessage("请倒计时结束后再来")
                    } else {
                        (fragment.activity as MainActivity).checkAd(null, DeferredActionFunction(2, fragment))
                    }
                }
            }
        }
    }

    private fun openFeedback() {
        val context = (owner as MyFragment).requireContext()
        val intent = Intent(context, FeedBackActivity::class.java)
        (owner as MyFragment).startActivity(intent)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                finishPersonal()
                return
            }

            1 -> {
                submitRaceSteps()
                return
            }

            2 -> {
                onIdiomSelected(p1)
                return
            }

            3 -> {
                drawLuck()
                return
            }

            else -> {
                openFeedback()
                return
            }
        }
    }
}
