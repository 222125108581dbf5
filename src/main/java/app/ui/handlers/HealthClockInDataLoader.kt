/*
 * Loads the health clock-in page in two network steps: fetch the clock-in info and show it on the
 * main thread, then fetch the reward and, if it succeeds, show a reward dialog. The nested classes
 * each carry one step and get the activity passed down to them. The reward request starts only
 * after the info is on screen. A thrown request ends the chain silently, and a non-200 info
 * response shows its message instead.
 */
package app.ui.handlers

import android.app.Dialog
import app.dialog.DialogHelper
import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.HealthClockInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class HealthClockInDataLoader(
    private val activity: HealthClockInActivity,
) {

    /**
     * Returns once the reward request has been launched in scope, not when it finishes, so the
     * dialog can appear after load has returned.
     */
    suspend fun load(scope: CoroutineScope) {
        // getOrNull turns any exception from the request into null, so a network failure returns
        // with no toast or UI change.
        val resp = runCatching { getApi().getHealthClockInInfo(HashMap()) }
            .getOrNull() ?: return

        if (resp.code != 200) {
            activity.showToast(resp.msg)
            return
        }

        withContext(Dispatchers.Main) {
            HealthClockInInfoUpdater(resp, activity).update()
        }

        scope.launch(Dispatchers.IO) {
            HealthClockInRewardLoader(activity).load()
        }
    }

    /** Shows the clock-in prompt and the number of accumulated days. */
    private class HealthClockInInfoUpdater(
        private val response: BaseResponse<HealthClockInBean>,
        private val activity: HealthClockInActivity,
    ) {
        fun update() {
            val data = response.data
            activity.promptText.text = data.prompt
            // Pads the day count to at least three digits, so 7 becomes "007" and 1234 stays
            // "1234".
            activity.daysText.text = "%03d".format(data.days)
            activity.clockInDaysText.text = "已积累打卡${data.days}天"
        }
    }

    /** Requests the clock-in reward and, on success, shows the reward dialog. */
    private class HealthClockInRewardLoader(
        private val activity: HealthClockInActivity,
    ) {
        suspend fun load() {
            val resp = runCatching { getApi().getHealthClockInReward(HashMap()) }
                .getOrNull() ?: return

            // A failed or non-200 reward response is dropped with no message, unlike the info
            // request.
            if (resp.code == 200) {
                withContext(Dispatchers.Main) {
                    RewardDialogShower(resp, activity).show()
                }
            }
        }

        /** Shows the reward dialog with its confirm and dismiss actions. */
        private class RewardDialogShower(
            private val response: BaseResponse<RedPacketCoinData>,
            private val activity: HealthClockInActivity,
        ) {
            fun show() {
                val data = response.data
                // The dialog's double-points option is on only when accessDoublePoint equals
                // exactly 1, and money is converted to a Float for the dialog.
                DialogHelper.showRewardDialog(
                    activity,
                    data.accessDoublePoint == 1,
                    data.receivePoint,
                    data.point,
                    data.money.toFloat(),
                    0,
                    RewardDialogConfirmAction(data, activity),
                    RewardDialogDismissAction(activity),
                )
            }

            /** Confirm action: submits the double points when allowed, then dismisses the dialog. */
            private class RewardDialogConfirmAction(
                private val data: RedPacketCoinData,
                private val activity: HealthClockInActivity,
            ) : (Dialog) -> Unit {
                override fun invoke(dialog: Dialog) {
                    if (data.accessDoublePoint == 1) {
                        // The secret is read before launching, so the IO coroutine uses the value
                        // from this response.
                        val secret = data.doublePointSecret
                        activity.launch(Dispatchers.IO) {
                            activity.submitDoublePoint(secret, activity)
                        }
                    }
                    // The dialog is dismissed at once, without waiting for the double-points
                    // submission to finish.
                    dialog.dismiss()
                }
            }

            /** Dismiss action: reloads the clock-in data of the page. */
            private class RewardDialogDismissAction(
                private val activity: HealthClockInActivity,
            ) : () -> Unit {
                override fun invoke() {
                    activity.loadClockInData()
                }
            }
        }
    }
}
