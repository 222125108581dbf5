/*
 * Receives the fetch result. On success it stores the returned method in the presenter; otherwise
 * it shows the message as a toast. In both cases it then reopens the withdraw dialog flow.
 */
package withdraw

import androidx.appcompat.app.AppCompatActivity
import com.jallenia.base.presenter.WithdrawActivityPresenter
import app.toast.ToastUtil

class WithdrawResultCallback(
    val index: Int,
    private val activity: AppCompatActivity,
    private val presenter: WithdrawActivityPresenter,
    private val needRefresh: () -> Unit
) : Function4<Boolean, String, Int, Int, Unit> {
    override fun invoke(success: Boolean, errorMsg: String, selected: Int, unusedCode: Int) {
        if (success) {
            // A failure leaves selectedMethod unchanged, so the reload dialog reappears while it
            // is still -1.
            presenter.selectedMethod = selected
        } else {
            ToastUtil.show(errorMsg)
        }
        WithdrawDialogHelper.showWithdrawDialog(index, activity, presenter, needRefresh)
    }
}
