/*
 * Chooses which withdraw dialog to show from the presenter's selected method and a shared retry
 * counter. While selectedMethod is -1, it shows a reload dialog whose retry action fetches the
 * method again and calls back here. This loop repeats until a fetch succeeds or the user cancels.
 * Once a method is known, it clears the counter, runs needRefresh and opens the certification
 * dialog, which reads the amount and method from the presenter.
 */
package withdraw

import androidx.appcompat.app.AppCompatActivity
import com.cscm.union.R
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.dialog.ReloadWithdrawMethodDialog

object WithdrawDialogHelper {
    /**
     * Shared with the retry and reset actions, which raise or clear it.
     */
    var retryCount = 0

    fun showWithdrawDialog(
        index: Int,
        activity: AppCompatActivity,
        presenter: WithdrawActivityPresenter,
        needRefresh: () -> Unit
    ) {
        //需要重新拉取接口
        if (presenter.selectedMethod == -1) {
            // Counts 0 to 2 show the plain reload dialog; from 3 on, the multiple-mode dialog is
            // shown.
            if (retryCount < 3) {
                ReloadWithdrawMethodDialog(
                    activity,
                    ReloadWithdrawMethodDialog.Mode.RELOAD
                ).apply {
                    retryCallback = RetryWithdrawMethodAction(index, activity, presenter, needRefresh)
                    cancelCallback = ResetRetryCountAction(needRefresh)
                }.show(activity.supportFragmentManager, "reload_withdraw_method_1")
            } else {
                ReloadWithdrawMethodDialog(
                    activity,
                    ReloadWithdrawMethodDialog.Mode.MULTIPLE
                ).apply {
                    retryCallback =
                        RetryMultipleWithdrawMethodAction(index, activity, presenter, needRefresh)
                    cancelCallback = ResetMultipleRetryCountAction(needRefresh)
                }.show(activity.supportFragmentManager, "reload_withdraw_method_2")
            }
        } else {
            retryCount = 0
            needRefresh()
            CertificationDialog(
                activity,
                R.layout.dialog_certification_layout
            ).apply {
                cashAmountProvider = WithdrawMethodItemGetter(presenter, index)
                rateProvider = WithdrawAccountItemGetter(presenter, index)
                successCallback = CertificationCancelAction(needRefresh)
                withdrawModeProvider = WithdrawMethodIdGetter(presenter)
            }.show(activity.supportFragmentManager, "certification")
        }
    }
}
