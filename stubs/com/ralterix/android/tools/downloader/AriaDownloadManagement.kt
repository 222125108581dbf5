/*
 * Replacement for the maker's transfer helper of its tools SDK (com.ralterix.android.tools.downloader),
 * which is not published: the same calls, doing the real HTTP transfer. A download is saved under
 * the cache folder by task id; an upload posts the file of that task id. Progress (percent, bytes
 * per second since the last report) comes every 100 ms and once at the end, then the completion;
 * all on the main thread, and nothing more once stopAllDownloadFile was called.
 */
package com.ralterix.android.tools.downloader

import android.os.Handler
import android.os.Looper
import com.ralterix.android.tools.common.Tools
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

interface AriaDownloadCallback {
    fun onDownloadProgress(progress: Int, speed: Long)
    fun onDownloadComplete(success: Boolean)
}

class AriaDownloadManagement private constructor() {
    private class Task(val callback: AriaDownloadCallback) {
        @Volatile
        var stopped = false
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val tasks = mutableListOf<Task>()
    private val folder: File
        get() = File(Tools.context.cacheDir, "aria").apply { mkdirs() }

    /** Deletes every file downloaded so far. */
    fun clearFile() {
        folder.listFiles()?.forEach { it.delete() }
    }

    fun startDownloadFile(url: String, taskId: String, callback: AriaDownloadCallback) = run(callback) { task ->
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT
        connection.readTimeout = TIMEOUT
        val total = connection.contentLengthLong
        connection.inputStream.use { input ->
            File(folder, taskId).outputStream().use { output -> copy(task, input, output, total) }
        }
        connection.disconnect()
        true
    }

    fun startUploadFile(url: String, taskId: String, callback: AriaDownloadCallback) = run(callback) { task ->
        val file = File(folder, taskId)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT
        connection.readTimeout = TIMEOUT
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setFixedLengthStreamingMode(file.length())
        file.inputStream().use { input -> connection.outputStream.use { copy(task, input, it, file.length()) } }
        val code = connection.responseCode
        connection.disconnect()
        code in 200..299
    }

    /** Stops every transfer; their callbacks hear nothing more. */
    fun stopAllDownloadFile(removeFile: Boolean) {
        synchronized(tasks) {
            tasks.forEach { it.stopped = true }
            tasks.clear()
        }
        if (removeFile) clearFile()
    }

    private fun run(callback: AriaDownloadCallback, transfer: (Task) -> Boolean) {
        val task = Task(callback)
        synchronized(tasks) { tasks.add(task) }
        Thread {
            val success = try {
                transfer(task)
            } catch (e: Exception) {
                false
            }
            post(task) { it.onDownloadComplete(success && !task.stopped) }
            synchronized(tasks) { tasks.remove(task) }
        }.start()
    }

    private fun copy(task: Task, input: InputStream, output: OutputStream, total: Long) {
        val buffer = ByteArray(8192)
        var done = 0L
        var reported = 0L
        var reportedAt = System.currentTimeMillis()
        while (!task.stopped) {
            val read = input.read(buffer)
            val now = System.currentTimeMillis()
            if (read < 0 || now - reportedAt >= REPORT_MS) {
                val speed = (done - reported) * 1000 / maxOf(now - reportedAt, 1)
                val progress = if (total > 0) (done * 100 / total).toInt() else -1
                post(task) { it.onDownloadProgress(progress, speed) }
                reported = done
                reportedAt = now
            }
            if (read < 0) break
            output.write(buffer, 0, read)
            done += read
        }
    }

    private fun post(task: Task, call: (AriaDownloadCallback) -> Unit) {
        mainHandler.post { if (!task.stopped) call(task.callback) }
    }

    companion object {
        private const val TIMEOUT = 5000
        private const val REPORT_MS = 100L
        private val instance = AriaDownloadManagement()

        @JvmStatic
        fun getInstance() = instance
    }
}
