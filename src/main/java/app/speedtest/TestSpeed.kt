/*
 * Drives a network speed test as a chain of steps that share one speedState. Step 1 reads the
 * network type, step 2 measures latency, step 3 downloads and step 4 uploads through
 * AriaDownloadManagement. Each step reports to the NetworkSpeedUpdater with a numeric code, and 9
 * marks the end of a run. DownloadCallback and UploadCallback continue steps 3 and 4 and call back
 * into this object. isRunning is checked between steps, so clearing it stops the chain.
 */
package app.speedtest

import android.content.Context
import android.net.ConnectivityManager
import app.dialog.AppConfig2
import app.ui.handlers.NetworkSpeedUpdater
import com.jallenia.walke.App
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.net.URI

class TestSpeed {
    var testJob: Job? = null
    /**
     * Both URLs are built once, from AppConfig2.host, when the object is constructed.
     */
    val downloadUrl = AppConfig2.host + "download_test"
    val uploadUrl = AppConfig2.host + "upload/testNetSpeedUpload"

    // 最大样本数（收集20个样本）
    val maxSamples = 20
    /**
     * Whichever step or callback first needs it creates it. startTestSpeedJob resets it to null so
     * that each run starts fresh.
     */
    var speedState: SpeedTestBean? = null
    var isRunning = false
    /**
     * Set for each run by startTestSpeedJob and passed to the download and upload as their task
     * id.
     */
    var taskId = ""
    fun runStep(step: Int, callback: NetworkSpeedUpdater) {
        when (step) {
            1 -> {
                val context = App.appContext
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val networkInfo = connectivityManager?.activeNetworkInfo
                // 未连接时网络类型记为 0
                val networkType = if (networkInfo != null && networkInfo.isConnected) {
                    networkInfo.type
                } else 0

                if (speedState == null) speedState = SpeedTestBean()
                speedState!!.networkType = networkType
                callback(speedState!!, 7)
                // A run goes on only if startTestSpeedJob set isRunning and a network is
                // connected. Otherwise code 7 has already delivered the type, and 9 ends the run.
                if (!isRunning || networkType == 0) {
                    isRunning = false
                    callback(speedState!!, 9)
                    return
                }
                isRunning = true
                runStep(2, callback)
            }

            2 -> {
                // Called on the main thread with the average latency, or -1. It reports 8 and
                // moves on to the download unless the test was cancelled meanwhile.
                val onResult: ((Long) -> Unit) = { delay ->
                    if (speedState == null) speedState = SpeedTestBean()
                    speedState?.delay = delay


                    if (isRunning) {
                        callback(speedState!!, 8)

                        runStep(3, callback)
                    } else {
                        isRunning = false
                        callback(speedState!!, 9)
                    }
                }
                // Three reachability probes run off the main thread. Each counts only if it
                // answers within one second, and its measured time includes resolving the host
                // name.
                CoroutineScope(Dispatchers.IO).launch {
                    var totalDelay = 0L
                    var successCount = 0

                    repeat(3) {
                        val startTime = System.currentTimeMillis()
                        try {
                            val inetAddress = InetAddress.getByName(URI(AppConfig2.host).host)
                            if (inetAddress.isReachable(1000)) { // 1秒超时
                                val endTime = System.currentTimeMillis()
                                totalDelay += (endTime - startTime)
                                successCount++
                            }
                        } catch (e: Exception) {
                            // 忽略异常
                        }
                    }

                    // 主线程返回结果
                    withContext(Dispatchers.Main) {
                        // Example: 40 + 60 ms over 2 successes gives 50. When no attempt
                        // succeeds, -1 is reported.
                        if (successCount != 0)
                            onResult(totalDelay / successCount)
                        else
                            onResult(-1)

                    }
                }
            }

            3 -> {
                if (!isRunning) {
                    callback(speedState!!, 9)
                    return
                }
                if (speedState == null) speedState = SpeedTestBean()
                // Old download samples and any earlier downloaded file are cleared before the new
                // download starts.
                speedState!!.downloadSamples.clear()
                AriaDownloadManagement.getInstance().clearFile()
                AriaDownloadManagement.getInstance()
                    .startDownloadFile(
                        downloadUrl, taskId,
                        DownloadCallback(this, callback)
                    )
            }

            4 -> {
                if (!isRunning) {
                    callback(speedState!!, 9)
                    return
                }

                if (speedState == null) speedState = SpeedTestBean()
                // Only the upload samples are reset here; the download results from step 3 stay in
                // speedState for the final report.
                speedState!!.uploadSamples.clear()
                AriaDownloadManagement.getInstance()
                    .startUploadFile(
                        uploadUrl, taskId,
                        UploadCallback(this, callback)
                    )
            }
        }
    }


    companion object {
        /**
         * SYNCHRONIZED lazy creates a single TestSpeed even if several threads access it first at
         * the same time.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ TestSpeed() }
    }

}
