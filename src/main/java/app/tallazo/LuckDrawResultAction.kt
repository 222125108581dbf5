/*
 * Callback for a finished luck draw that clears the fragment's hasLoaded flag. If an activity is
 * attached, it asks the presenter to show the reward dialog with the bean's points, money and
 * receiveMobileFragment, then runs WithdrawAction(1, fragment). Otherwise it shows only a long
 * toast.
 */
package app.tallazo

import app.toast.ToastUtil
import app.ui.handlers.WithdrawAction
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.walke.ui.fragment.LuckFragment

internal class LuckDrawResultAction(
    private val fragment: LuckFragment,
    private val bean: GetLuckBean
) : () -> Unit {

    override fun invoke() {
        fragment.hasLoaded = false
        val presenter = fragment.presenter
        val activity = fragment.activity
        val onSuccess = WithdrawAction(1, fragment)
        if (activity == null) {
            ToastUtil.showToastLong("当前网络不稳定，请重新操作")
        } else {
            presenter.showRewardDialog(
                activity,
                "",
                false,
                bean.receivePoint,
                bean.point,
                bean.money.toFloat(),
                bean.receiveMobileFragment,
                true
            )
            onSuccess.invoke()
        }
    }
}
