/*
 * Exercises first launch from the splash screen, with no cached user and a fresh fake backend.
 * Agreeing to the policy dialog shows the splash ad and moves on to the login screen. That screen
 * registers one tourist account, stores its token and opens the main screen with four tabs. A
 * second test opens the policy links as web pages with the configured addresses, and checks that
 * declining shows the dialog again instead of starting anything.
 */
package com.jallenia.walke.ui.splash

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dialog.AppConfig2
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.Launcher.follow
import com.jallenia.walke.Launcher.idle
import com.jallenia.walke.Launcher.launch
import com.jallenia.walke.Launcher.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun startBackend() {
        UserManager.cachedUser = null
        backend = Backend.start(app)
    }

    @After
    fun stopBackend() {
        Backend.stop()
    }

    @Test
    fun agreeingShowsTheSplashAdThenLogsInAsATouristAndOpensTheFourTabs() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow).performClick()
        // the splash ad is on screen; it closes itself after three seconds
        assertTrue(texts(splash.window.decorView).contains("广告"))
        // follow returns the login activity that the splash starts; by then the splash is
        // finishing.
        val login = follow(splash, SplashLoginActivity::class.java)
        assertTrue(splash.isFinishing)

        val main = follow(login, MainActivity::class.java)
        assertEquals(1, backend.accounts.size)
        // The stored token is that of the only account the backend holds.
        assertEquals(backend.accounts[0].token, UserManager.getToken(app))
        assertEquals(listOf("走路", "赚金币", "抽奖", "我的"), texts(main.binding.llBottom))
        assertEquals(4, main.binding.vpBottom.adapter!!.itemCount)
    }

    @Test
    fun thePolicyLinksOpenTheirPagesAndDecliningAsksAgainWithoutGoingOn() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        val links = dialog.findViewById<TextView>(R.id.tv_xieyi).text as Spanned
        // Clicks each clickable span in turn and maps its visible text to the url extra of the
        // page it starts.
        val pages = links.getSpans(0, links.length, ClickableSpan::class.java).associate { link ->
            link.onClick(dialog.findViewById(R.id.tv_xieyi))
            val page = shadowOf(splash).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            links.subSequence(links.getSpanStart(link), links.getSpanEnd(link)).toString() to page.getStringExtra("url")
        }
        assertEquals(mapOf("《服务条款》" to AppConfig2.serviceUrl, "《隐私政策》" to AppConfig2.policyUrl), pages)

        dialog.findViewById<View>(R.id.tv_not_allow).performClick()
        idle()
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again.isShowing)
        // The dialog shown again has a refuse button labelled 退出.
        assertEquals("退出", again.findViewById<TextView>(R.id.tv_not_allow).text.toString())
        // Declining started no activity.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
