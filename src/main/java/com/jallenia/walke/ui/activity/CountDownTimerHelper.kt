package com.jallenia.walke.ui.activity

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The scratch card's wait for its next card: "mm:ss 后可刮卡" in a TextView, once a second, then
 * onFinish. One countdown runs at a time; a screen that is a CoroutineScope ends it when it closes.
 */
object CountDownTimerHelper {
    var currentCountDownFlow: Job? = null

    /** Replaces countDownFlow; with nothing to wait for the text is cleared and onFinish does not run. */
    fun startCountDown(countDownView: TextView, countDownFlow: Job?, totalDurationMs: Long, onFinish: () -> Unit) {
        countDownFlow?.cancel()
        currentCountDownFlow = null
        countDownView.text = ""
        if (totalDurationMs <= 0) return
        val scope = countDownView.context as? CoroutineScope ?: MainScope()
        currentCountDownFlow = scope.launch {
            var left = totalDurationMs
            while (left > 0) {
                val seconds = (left + 999) / 1000
                countDownView.text = "%02d:%02d 后可刮卡".format(seconds / 60, seconds % 60)
                val step = if (left % 1000 == 0L) 1000L else left % 1000
                delay(step)
                left -= step
            }
            countDownView.text = ""
            onFinish()
        }
    }
}
