/*
 * Collects upload speed samples for step 4 into the shared speedState, reports each one with code
 * 4, and ends the whole test run. It stops the transfer after maxSamples samples or on
 * cancellation. It then averages the samples into uploadSpeed and reports 5, or 6 on failure,
 * before clearing isRunning and reporting 9.
 */
package app.speedtest

import app.ui.handlers.NetworkSpeedUpdater
import com.ralterix.android.tools.downloader.AriaDownloadCallback
import com.ralterix.android.tools.downloader.AriaDownloadManagement

internal class UploadCallback(private val testSpeed: TestSpeed, private val callback: NetworkSpeedUpdater) : AriaDownloadCallback {
    override fun onDownloadProgress(progress: Int, speed: Long) {

        testSpeed.let {
            if (testSpeed.speedState == null) {
                testSpeed.speedState = SpeedTestBean()
            }
        }
        testSpeed.speedState!!.uploadSamples.add(speed)

        callback(testSpeed.speedState!!, 4)


        // With maxSamples at 20, the twentieth sample stops all transfers and completes the upload
        // as a success.
        if (testSpeed.speedState!!.uploadSamples.size >= testSpeed.maxSamples || !testSpeed.isRunning) {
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
            if (testSpeed.speedState!!.uploadSamples.isNotEmpty()) {
                testSpeed.speedState!!.uploadSpeed =
                    testSpeed.speedState!!.uploadSamples.sum() / testSpeed.speedState!!.uploadSamples.size
             }
            callback(testSpeed.speedState!!, 5)
        } else {
            // A failure after some samples still counts as a success. Returning here keeps 9 from
            // being reported twice.
            if (testSpeed.speedState!!.uploadSamples.isNotEmpty()) {
                onDownloadComplete(true)
                return
            }
            callback(testSpeed.speedState!!, 6)
        }
        testSpeed.isRunning = false
        callback(testSpeed.speedState!!, 9)
    }
}
