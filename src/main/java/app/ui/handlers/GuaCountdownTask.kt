/*
 * Timer tick for the scratch-card countdown; it does nothing until the activity has a bean.
 */
package app.ui.handlers

import com.jallenia.walke.ui.activity.GuaGuaActivity
import java.util.TimerTask

class GuaCountdownTask(private val activity: GuaGuaActivity) : TimerTask() {
    override fun run() {
        if (activity.bean == null) return
        // With timeSlot 2, three ticks post updates (at 2, 1 and 0), and the fourth tick sees -1,
        // stops the timer and reloads.
        if (activity.bean!!.timeSlot >= 0) {
            activity.countDownText?.post(activity.countDownRunnable)
            activity.bean!!.timeSlot--
        } else {
            activity.timer?.cancel()
            activity.timer = null
            activity.timerTask?.cancel()
            activity.timerTask = null
            activity.loadData(true)
        }
    }
}
