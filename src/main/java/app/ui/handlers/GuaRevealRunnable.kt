package app.ui.handlers

import app.dialog.DialogHelper
import com.jallenia.walke.ui.activity.GuaGuaActivity
import user.UserManager

/** Shows what the scratched card paid: the user's new totals on the screen and the reward dialog. */
class GuaRevealRunnable(
    private val activity: GuaGuaActivity,
    private val owner: GuaGuaActivity,
    private val listener: GuaScratchListener
) : Runnable {
    override fun run() {
        val prize = listener.prize ?: return
        val user = UserManager.getUser(owner)
        user.point = prize.point
        user.money = prize.money
        UserManager.saveUser(owner, user)
        activity.goldText?.text = prize.point.toString()
        activity.moneyText?.text = prize.money.toString()
        DialogHelper.showRewardDialog(owner, false, prize.receivePoint, prize.point, prize.money)
    }
}
