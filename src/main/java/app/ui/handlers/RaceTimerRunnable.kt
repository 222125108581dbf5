package app.ui.handlers

import com.jallenia.walke.ui.activity.RaceActivity
import com.google.android.exoplayer2.offline.DownloadHelper
import java.util.Date

/**
 * Runs one of two actions picked by kind; target must be the matching type or the cast throws.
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
            var hour = (23 - c.time.hours).toString() + ""
            var minute = (59 - c.time.minutes).toString() + ""        //分
            var second =
                (60 - c.time.getSeconds()).toString() + ""        //秒

            activity.tv_hour.text = if (hour.length == 1) "0$hour" else hour
            activity.tv_min.text = if (minute.length == 1) "0$minute" else minute
            activity.tv_mill.text = if (second.length == 1) "0$second" else second
        }
        else -> DownloadHelper.g(target as DownloadHelper)
    }
    }
}
