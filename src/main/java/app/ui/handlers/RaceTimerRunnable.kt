package app.ui.handlers

import com.jallenia.walke.ui.activity.RaceActivity
import java.util.Calendar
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
            val (hour, minute, second) = timeLeft()
            activity.tv_hour.text = hour
            activity.tvMin.text = minute
            activity.tvMill.text = second
        }
    }
    }

    companion object {
        /** The time left until midnight, each field zero-padded. At 14:20:05 this gives 09:39:55. */
        fun timeLeft(): Triple<String, String, String> {
            val c = Calendar.getInstance()
            c.time = Date()
            val left = 24 * 3600 - (c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND))
            return Triple("%02d".format(left / 3600), "%02d".format(left % 3600 / 60), "%02d".format(left % 60))
        }
    }
}
