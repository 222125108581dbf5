package app.ui.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity
import app.toast.ToastUtil

/**
 * On success the returned withdraw method replaces the presenter's value. On failure the error is
 * toasted and the method is left as it was.
 */
class WithdrawResultCallback(private val activity: WithDrawActivity) : Function3<Boolean, String, Int, Unit> {
    override fun invoke(success: Boolean, error: String, coinNumber: Int) {
        if (success) {
            activity.presenter.selectedMethod = coinNumber
        } else {
            ToastUtil.show(error)
        }
    }
}
