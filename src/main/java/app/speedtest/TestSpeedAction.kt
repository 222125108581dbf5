/*
 * Holds the result and click handlers used by the speed test dialogs.
 */
package app.speedtest

import android.app.Dialog
import android.view.View
import app.dialog.ResultDialog
import app.ui.handlers.NetworkSpeedUpdater

/**
 * Applies a measured latency the way step 2 does: it stores the value, then reports 8 and starts
 * the download, or reports 9 if the test was stopped.
 */
private class TestSpeedAction(private val testSpeed: TestSpeed, private val callback: NetworkSpeedUpdater) : (Long) -> Unit {
    override fun invoke(delayMillis: Long) {
        if (testSpeed.speedState == null) testSpeed.speedState = SpeedTestBean()
        testSpeed.speedState?.delay = delayMillis


        if (testSpeed.isRunning) {
            callback(testSpeed.speedState!!, 8)

            testSpeed.runStep(3, callback)
        } else {
            testSpeed.isRunning = false
            callback(testSpeed.speedState!!, 9)
        }
    }
}

/**
 * Runs startDismiss before dismissing the dialog.
 */
internal class StartTestSpeedAction(private val startDismiss : Function0<Unit>, private val dialog: ResultDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        startDismiss ()
        dialog.dismiss()
    }
}

/**
 * The order is the reverse of StartTestSpeedAction: the dialog closes before checkWithDraw runs.
 */
internal class TestSpeedDialogDelayDismiss(private val dialog : Dialog, private val checkWithDraw : Function0<Unit>) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        checkWithDraw()
    }
}
