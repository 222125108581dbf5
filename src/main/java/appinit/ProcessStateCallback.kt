package appinit

import app.speedtest.UsageTimeTracker

/**
 * Told when the whole app comes to the foreground or leaves it: the usage time that the withdraw
 * gate counts is saved when the app leaves and timed anew when it returns, so time spent in the
 * background is not counted.
 */
class ProcessStateCallback {
    fun onForeground() {
        UsageTimeTracker.startSessionTimer()
    }

    fun onBackground() {
        UsageTimeTracker.saveUsageTime()
    }
}
