package app.ui.handlers

import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import withdraw.WithdrawDialogHelper

// mode: 0 签到页检查加载, 1 弹出提现对话框 (the write-settings result of PermissionX's own fragment is
// the library's, not handled here)
class ActivityAction(
    val mode: Int,
    val javaClass: Any
) : Function0<Unit> {
    /**
     * Each mode casts javaClass to a different type, so the mode must match the object passed in
     * or a ClassCastException is thrown.
     */
    override fun invoke() {
        when (mode) {
            0 -> (javaClass as ClockInActivity).checkAndLoad(true)
            1 -> {
                val activity = javaClass as WithDrawActivity
                val presenter: WithdrawActivityPresenter = activity.presenter
                // The dialog's refresh reloads the amounts (message 1), as the screen's own reload.
                WithdrawDialogHelper.showWithdrawDialog(
                    activity.selectedIndex, activity, presenter,
                    { ZeroArgAction(1, activity)() }
                )
            }
        }
    }
}
