/*
 * Timer task that formats the fragment's remaining luck wait time as zero-padded minutes and
 * seconds, then posts a LuckCountdownTickRunnable to the UI thread to apply it. It stops early
 * when the fragment has no context, and a missing luckBean counts as 0 seconds.
 */
package app.tallazo

import android.widget.TextView
import com.jallenia.walke.ui.fragment.LuckFragment
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class LuckCountdownTimerTask(
    private val fragment: LuckFragment,
    private val timeText: TextView
) : TimerTask() {

    override fun run() {
        val context = fragment.context ?: return
        var waitTime = fragment.luckBean?.timeSlot ?: 0
        // For example, 125 s gives 2 and 5, padded to 02:05; minutes are not capped, so 6000 s
        // gives 100.
        var minute = (waitTime / 60).toString()
        var second = (waitTime % 60).toString()
        if (minute.length == 1) {
            minute = "0$minute"
        }
        if (second.length == 1) {
            second = "0$second"
        }
        fragment.activity?.runOnUiThread(
            LuckCountdownTickRunnable(
                fragment = fragment,
                remainingSeconds = waitTime,
                timeText = timeText,
                minuteRef = Ref.ObjectRef<String>().apply { element = minute },
                secondRef = Ref.ObjectRef<String>().apply { element = second },
                context = context
            )
        )
    }
}
