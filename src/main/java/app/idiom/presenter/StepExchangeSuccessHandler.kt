/*
 * Handles the answer that StepLimitExchangeAction gets for a StepExchangeBlock request. A success
 * overwrites the stored user's gold and money with the server's totals, runs callback, then shows
 * the step form of the reward dialog. A refusal shows the server's message, and a broken answer
 * shows the retry toast.
 */
package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.toast.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter
import user.UserManager

/** Saves the gold the steps paid, shows it, and lets the page record the exchanged steps. */
class StepExchangeSuccessHandler(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val callback: () -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                val user = UserManager.getUser(AppContextHolder.get())
                user.point = result.data.point
                user.money = result.data.money
                UserManager.saveUser(AppContextHolder.get(), user)
                // Callback runs before the dialog, and it runs even when the activity is gone and
                // no dialog can be shown.
                callback()
                if (activity != null && !activity.isFinishing) {
                    // Passing isStep = true is the only difference from the home bubble handler's
                    // call.
                    DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point, result.data.money, isStep = true)
                }
            }
            is Result.Failure -> ToastUtil.show(result.errorMsg)
            is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
