/*
 * Shows a speed test's message in the device screen's result view only when the test reports
 * success; a failed result leaves the view unchanged.
 */
package app.ui.handlers

import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import app.speedtest.SpeedTestResult

class DeviceResultUpdater(
    val activity: DeviceDetailsActivity
) : Function2<SpeedTestResult, Boolean, Unit> {
    override fun invoke(p1: SpeedTestResult, p2: Boolean) {
        if (p1.success) {
            activity.binding.tvTestResult.setText(p1.message)
        }
    }
}
