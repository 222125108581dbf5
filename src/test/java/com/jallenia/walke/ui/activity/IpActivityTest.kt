/*
 * Checks the IP and phone-number lookup screen through its keyboard search action, once against
 * the running test backend and once with the backend stopped. Each test starts a fresh backend and
 * screen in start(). search() polls the main looper until the screen shows its result, because the
 * lookup answers asynchronously.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.Backend
import backend.BackendState
import com.jallenia.walke.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IpActivityTest : AppTest() {
    private lateinit var backend: BackendState
    private lateinit var screen: IpActivity

    @Before
    fun start() {
        backend = Backend.start(RuntimeEnvironment.getApplication())
        screen = Robolectric.buildActivity(IpActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        Backend.stop()
    }

    /** Types into a field, presses the keyboard's search key, and waits for done() to hold. */
    private fun search(field: TextView, text: String, done: () -> Boolean) {
        field.text = text
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Each pass idles the main looper so posted results reach the views, then sleeps 20 ms to
        // let the background call progress. After 30 seconds it returns without failing, leaving
        // the assertion to report the missing result.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anIpLookupShowsThePlaceTheServerFound() {
        val binding = screen.getBinding()
        search(binding.etIp, "114.114.114.114") { binding.tvAddress.text.isNotEmpty() }
        assertEquals("114.114.114.114", binding.tvIp.text.toString())
        assertEquals("中国-江苏-南京 : 电信", binding.tvAddress.text.toString())
        // The last recorded ipGetCity call must carry the typed address in its ip field, so the
        // request sent what the user typed.
        assertEquals("114.114.114.114", backend.calls.last { it.path == "ipGetCity" }.fields["ip"])
    }

    @Test
    fun aLookupThatCannotReachTheServerShowsTheFailureToast() {
        // With the backend down, both lookups fail.
        Backend.stop()
        search(screen.getBinding().etIp, "8.8.8.8") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Ip地址查询失败", ShadowToast.getTextOfLatestToast())
        // The first failure toast is already counted, so the wait is for a second one.
        search(screen.getBinding().etMobile, "13800138000") { ShadowToast.shownToastCount() > 1 }
        assertEquals("手机号归属地查询失败", ShadowToast.getTextOfLatestToast())
    }
}
