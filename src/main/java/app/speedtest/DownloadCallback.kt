/*
 * Collects download speed samples for step 3 of TestSpeed into the shared speedState and reports
 * each one with code 1. When the download completes or is cancelled, it averages the samples into
 * downloadSpeed, reports 2 or 3, and then starts step 4 after two seconds.
 */
package app.speedtest

import app.ui.handlers.NetworkSpeedUpdater
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DownloadCallback(private val testSpeed: TestSpeed, private val callback: NetworkSpeedUpdater) : AriaDownloadCallback {
    override fun onDownloadProgress(progress: Int, speed: Long) {
        testSpeed.let {
            if (testSpeed.speedState == null) {
                testSpeed.speedState = SpeedTestBean()
            }
        }
        testSpeed.speedState!!.downloadSamples.add(speed)

        callback(testSpeed.speedState!!, 1)

        // Clearing isRunning ends the download early. It is finished as a success so that the
        // samples gathered so far still give an average.
        if (!testSpeed.isRunning) {
            AriaDownloadManagement.getInstance().stopAllDownloadFile(true)
            onDownloadComplete(true)
        }
    }


    override fun onDownloadComplete(success: Boolean) {

        testSpeed.let {
            if (testSpeed.speedState == null) {
                testSpeed.speedState = SpeedTestBean()
            }
        }
        if (success) {
            if (testSpeed.speedState!!.downloadSamples.isNotEmpty()) {
                // Integer mean: samples 100, 200 and 301 give 601 / 3 = 200.
                testSpeed.speedState!!.downloadSpeed =
                    testSpeed.speedState!!.downloadSamples.sum() / testSpeed.speedState!!.downloadSamples.size
            }
            callback(testSpeed.speedState!!, 2)
        } else {
            callback(testSpeed.speedState!!, 3)
        }

        // This runs after a failure too. Step 4 itself reports 9 if the test was cancelled in the
        // meantime.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            testSpeed.runStep(4, callback)

        }
    }
}
