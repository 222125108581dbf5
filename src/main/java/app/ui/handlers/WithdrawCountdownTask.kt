package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.WithDrawActivity
import app.speedtest.UsageTimeTracker

/**
 * kind 0 runs one countdown tick on a WithDrawActivity (the other kind was a media library's own
 * callback). owner and payload must match that kind, or the casts throw ClassCastException.
 */
class WithdrawCountdownTask(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Runnable {
    // Shows the remaining time as mm:ss each tick; once it runs out, brings back the withdraw button and stops the timers.
    private fun withdraw() {
        val activity = owner as WithDrawActivity
        val timerTask = payload as WithDrawActivity.CountdownTask
        if (activity.usageTimeInSeconds > 0L) {
            val minute = "${activity.usageTimeInSeconds / 60L}"
            val second = "${activity.usageTimeInSeconds % 60L}"
            // Both parts are padded to two digits, so 125 seconds shows "02:05".
            val countdown =
                "${if (minute.length == 1) "0$minute" else minute}:${if (second.length == 1) "0$second" else second}后可提现"
            activity.countdownButton.text = countdown
            activity.countdownButton.visibility = View.VISIBLE
            activity.withdrawButton.visibility = View.GONE
        } else {
            activity.countdownButton.visibility = View.GONE
            activity.withdrawButton.visibility = View.VISIBLE
            timerTask.cancel()
            activity.timer.cancel()
        }
        UsageTimeTracker.saveUsageTime()
        UsageTimeTracker.startSessionTimer()
        // The decrement comes after the display, so each tick shows the value it started with.
        activity.usageTimeInSeconds--
    }

    override fun run() {
        when (kind) {
            0 -> {
                withdraw()
                return
            }
        }
    }
}
