package com.ralterix.android.tools.netlib

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppConfig2
import app.speedtest.runMainUntil
import app.speedtest.useLocalWifi
import backend.Backend
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.IpActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest : AppTest() {
    /**
     * The application's shadow shows activities started with the application context, plus the
     * receivers still registered.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stop leaves the next test's Backend.start free to bind the same host and port. When no
     * server is running it does nothing.
     */
    @After
    fun stopBackend() = Backend.stop()

    /** The example host: a plain screen showing the fault-finding entry grid; taps its second main entry. */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Hosts the fault-finding fragment and clicks the grid's second entry (adapter position 1).
     */
    private fun tapFaultFindingEntry() {
        val host = host()
        // commitNow attaches the fragment's views synchronously, so the findViewById call that
        // follows finds the grid.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RemoveObstaclesFragment.newInstance()).commitNow()
        val grid = host.findViewById<RecyclerView>(R.id.must_main_rv)
        // A RecyclerView only creates view holders once it has been measured and laid out. Without
        // these calls, findViewHolderForAdapterPosition gives null and the !! throws.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    @Test
    fun classTabShowsItsTitleAndOpensAHotQuestionOnTheLocalServer() {
        val host = host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ClassFragment.newInstance()).commitNow()
        assertEquals("网速课堂", host.findViewById<TextView>(R.id.tv_title).text)

        host.findViewById<View>(R.id.question_must_4).performClick()
        // nextStartedActivity removes the intent from the host's queue, and the !! fails the test
        // when there is no url extra.
        val page = shadowOf(host).nextStartedActivity.getStringExtra("url")!!
        assertEquals(AppConfig2.host + "networkNews?projectId=40&appClient=100004&type=issueWIFI", page)
        // The server starts only after the link is checked, so opening the page needs no server;
        // only reading the URL does.
        Backend.start(app)
        assertTrue(URL(page).readText().contains("issueWIFI"))
    }

    @Test
    fun thePhoneLookupTileOpensTheAppsLookupWhichShowsThePlaceOfATypedNumber() {
        Backend.start(app)
        val host = host()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ClassFragment.newInstance()).commitNow()
        host.findViewById<View>(R.id.tool_must_2).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(IpActivity::class.java.name, intent.component?.className)

        // Building IpActivity from the captured intent gives it the same extras; setup runs it
        // through to resumed.
        val lookup = Robolectric.buildActivity(IpActivity::class.java, intent).setup().get().getBinding()
        assertTrue(lookup.etMobile.hasFocus())
        lookup.etMobile.setText("13800138000")
        // This acts as a press of the keyboard's search key on the number field.
        lookup.etMobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runMainUntil { lookup.tvLocation.text.isNotEmpty() }
        assertEquals("北京-北京 : 中国移动", lookup.tvLocation.text.toString())
    }

    @Test
    fun faultFindingWithTheNetworkOffAsksToTurnItOn() {
        useLocalWifi(app, wifi = false)
        tapFaultFindingEntry()
        // The toast appears asynchronously, so the test waits for it before reading its message
        // view.
        runMainUntil { ShadowToast.getLatestToast() != null }

        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("请先开启网络", toast.text)
        // No activity may be started through the application context when the network is off.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun faultFindingOpensTheDiagnosisWhichWalksItsStepsToAResult() {
        Backend.start(app)
        useLocalWifi(app, rssi = -45)
        tapFaultFindingEntry()
        var started: android.content.Intent? = null
        // Each read of nextStartedActivity removes the intent, so the lambda keeps it in started
        // as soon as it appears.
        runMainUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }

        val diagnosis = Robolectric.buildActivity(RemoveObstaclesActivity::class.java, started).setup().get()
        val result = diagnosis.findViewById<TextView>(R.id.must_result_tv)
        runMainUntil { result.text.isNotEmpty() }

        // Expected texts come from the app's own config, so the test does not repeat them.
        val config = RemoveObstaclesConfig()
        assertEquals(config.question1, diagnosis.findViewById<TextView>(R.id.must_msg_question_tv).text)
        assertEquals("已连接", diagnosis.findViewById<TextView>(R.id.must_item1_result_tv).text)
        assertEquals("-45dBm", diagnosis.findViewById<TextView>(R.id.must_item2_result3_tv).text)
        // all of 127.0.0.1-255 answer, which is many devices for one Wi-Fi
        assertEquals("255个", diagnosis.findViewById<TextView>(R.id.must_item2_result4_tv).text)
        // The result text is the first numbered result, "1." followed by config.result4.
        assertEquals("1." + config.result4, result.text)
    }

    @Test
    fun wifiAnalysisRatesTheSignalIntoItsBandAndMarkAddsAHistoryRow() {
        useLocalWifi(app, rssi = -45)
        val host = host()
        WifiAnalysisActivity.startActivity(host)
        val controller = Robolectric.buildActivity(WifiAnalysisActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.must_start_tv).performClick()
        // The reading appears only after the start click, once the signal has been read.
        runMainUntil { screen.findViewById<TextView>(R.id.must_num_tv).text == "-45" }

        assertEquals("一般", screen.findViewById<TextView>(R.id.must_signal_tv).text)
        // One mark adds exactly one row to the history list.
        screen.findViewById<View>(R.id.must_mark_any).performClick()
        val history = screen.findViewById<RecyclerView>(R.id.must_recycler_view)
        assertEquals(1, history.adapter!!.itemCount)
        // The list must be laid out before its row's view holder exists.
        history.measure(0, 0)
        history.layout(0, 0, 1080, 1920)
        val row = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("local-test", row.findViewById<TextView>(R.id.must_name_tv).text)
        // The row's signal uses a lowercase "dbm" unit, unlike the diagnosis screen's "dBm".
        assertEquals("-45dbm", row.findViewById<TextView>(R.id.must_signal_tv).text)
        // Destroying the screen must unregister its WifiReceiver.
        controller.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is WifiAnalysisActivity.WifiReceiver })
    }
}
