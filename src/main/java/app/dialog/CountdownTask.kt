/*
 * TimerTask that drives a visible countdown. Each tick moves to the UI thread, decrements the
 * shared counter and shows the new value. When the counter reaches zero, the task reveals and
 * enables the confirm view, replaces the number with the close image, and cancels both itself and
 * its Timer. If agreed is false, it first sets the confirm background from AppDialogConfig.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.AppDialogConfig
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

internal class CountdownTask(
    private val activity: Activity,
    private val counter: Ref.IntRef,
    private val countText: TextView,
    private val agreed: Boolean,
    private val confirmView: View,
    private val closeImage: ImageView,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            // The counter lives in a shared Ref.IntRef. Starting at 5, the ticks show 4, 3, 2, 1
            // and 0, and the fifth tick ends the countdown.
            counter.element--
            countText.visibility = View.VISIBLE
            countText.text = counter.element.toString()

            // The test is an exact match with 0, so a counter that starts at 0 or below goes
            // negative and never enters this branch.
            if (counter.element == 0) {
                if (!agreed) {
                    // button background configured for this app's package, 0 if none
                    val channel = activity.packageName
                    val idiomAppConfig = AppDialogConfig.values()
                    var dialogRes = 0
                    for (config in idiomAppConfig) {
                        if (config.packageName == channel) {
                            dialogRes = config.backgroundRes
                            break
                        }
                    }
                    // When no config matches, dialogRes stays 0, and setBackgroundResource(0)
                    // removes the background.
                    confirmView.setBackgroundResource(dialogRes)
                }
                confirmView.visibility = View.VISIBLE
                confirmView.isClickable = true

                countText.visibility = View.GONE
                closeImage.visibility = View.VISIBLE
                // Cancelling the Timer as well as the task also ends the Timer's thread.
                cancel()
                timer.cancel()
            }
        }
    }
}
