/*
 * Exercises the network tools under Robolectric with the Wi-Fi setting from useLocalWifi. Opening
 * DeviceDetailsActivity while Backend runs starts the shared TestSpeed, and runMainUntil waits for
 * its result. The LAN scan runs RouteScanTask on the main dispatcher and gathers each reported
 * host together with its end flag.
 */
package app.speedtest

import backend.Backend
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun deviceDetailsMeasuresLatencyDownloadAndUploadAgainstTheLocalServer() {
        Backend.start(app)
        useLocalWifi(app)
        val activity = Robolectric.buildActivity(DeviceDetailsActivity::class.java).setup().get()
        val testSpeed = TestSpeed.lazyInstance.value

        // Waits for a positive upload speed and a finished run; a missing state counts as 0.
        runMainUntil { testSpeed.speedState?.uploadSpeed ?: 0L > 0 && !testSpeed.isRunning }

        val result = testSpeed.speedState!!
        assertTrue("latency ${result.delay}", result.delay >= 0)
        assertTrue(result.downloadSpeed > 0)
        assertTrue(activity.binding.tvDownloadSpeed.text.endsWith("/s"))
        assertTrue(activity.binding.tvUploadSpeed.text.endsWith("/s"))
    }

    @Test
    fun lanScanFindsThisMachineAndEndsWithTheMarker() {
        useLocalWifi(app)
        val found = mutableListOf<Pair<SpeedTestResult, Boolean>>()
        CoroutineScope(Dispatchers.Main).launch { RouteScanTask(app) { host, end -> found.add(host to end) }.run() }

        runMainUntil { found.lastOrNull()?.second == true }

        // The device's own address shows up among the hosts, marked local and carrying the quoted
        // SSID.
        val local = found.first { it.first.ip == "127.0.0.1" }.first
        assertTrue(local.isLocal)
        assertEquals("\"local-test\"", local.ssid)
        // Every entry but the last is a 127.0.0.x host with end false, and the last one, with an
        // empty ip and end true, marks the end of the scan.
        assertTrue(found.dropLast(1).all { it.first.ip.startsWith("127.0.0.") && !it.second })
        assertEquals("", found.last().first.ip)
    }
}
