/*
 * Each timer tick posts a kind 0 RaceTimerRunnable to the activity's UI thread, because a
 * TimerTask runs on a background thread.
 */
package app.ui.handlers

import com.jallenia.walke.ui.activity.RaceActivity
import java.util.TimerTask

class RaceTimerTask(
    private val activity: RaceActivity,
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(RaceTimerRunnable(0, activity))
    }
}
