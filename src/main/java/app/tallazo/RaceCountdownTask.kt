package app.tallazo

import app.ui.handlers.RaceTimerRunnable
import com.jallenia.walke.ui.fragment.RaceFragment
import java.util.TimerTask

/** The race page's countdown to midnight: each run updates the page on the UI thread. */
class RaceCountdownTask(private val fragment: RaceFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread {
            val (hour, minute, second) = RaceTimerRunnable.timeLeft()
            fragment.hourText.text = hour
            fragment.minText.text = minute
            fragment.millText.text = second
        }
    }
}
