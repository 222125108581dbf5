package app.ui.handlers

import com.jallenia.walke.ui.activity.RaceActivity
import java.util.Date

/**
 * Runs the action picked by kind; target must be the matching type or the cast throws.
 */
class RaceTimerRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
        0 -> {
            val activity = target as RaceActivity
            val c = java.util.Calendar.getInstance()
            val datetime = Date()
            c.time = datetime
            // Shows the time left until midnight, each field zero-padded. At 14:20:05 this gives
            // 09:39:55.
            val left = 24 * 3600 - (c.get(java.util.Calendar.HOUR_OF_DAY) * 3600 +
                c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND))
            var hour = (left / 3600).toString() + ""
            var minute = (left % 3600 / 60).toString() + ""        //分
            var second = (left % 60).toString() + ""        //秒

            activity.tv_hour.text = if (hour.length == 1) "0$hour" else hour
            activity.tvMin.text = if (minute.length == 1) "0$minute" else minute
            activity.tvMill.text = if (second.length == 1) "0$second" else second
        }
    }
    }
}
