/*
 * Starts a test run after a two-second wait. It skips if a run is already active; otherwise it
 * clears old results, makes a unique taskId and enters step 1.
 */
package app.speedtest

import app.ui.handlers.NetworkSpeedUpdater
import kotlinx.coroutines.delay
import java.util.UUID

internal suspend fun TestSpeed.startTestSpeedJob(callback: NetworkSpeedUpdater) {
    delay(2000)
    if (isRunning) return
    isRunning = true
    speedState = null
    taskId = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
    runStep(1, callback)
}
