package app.ui.handlers

import android.provider.Settings
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.permissionx.guolindev.request.InvisibleFragment
import withdraw.WithdrawDialogHelper

// mode: 0 签到页检查加载, 1 弹出提现对话框, 其他 处理修改系统设置权限的结果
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
                // The same activity serves as host and, wrapped with mode 1, as the dialog's
                // callback.
                WithdrawDialogHelper.showWithdrawDialog(
                    activity.selectedIndex, activity, presenter,
                    ActivityCallback(1, activity)
                )
            }
            else -> {
                val inv = javaClass as InvisibleFragment
                // Only a granted write-settings permission completes the task.
                if (Settings.System.canWrite(
                        inv.requireContext()
                    )
                ) inv.task.complete()
                else inv.pb
            }
        }
    }
}
