package com.jallenia.walke.ui.fragment

import android.os.Looper
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import android.view.View
import com.cscm.union.R

@RunWith(RobolectricTestRunner::class)
class LuckFragmentTest : AppTest() {
    private lateinit var home: HomeScreen

    @Before
    fun signIn() {
        // a signed-in user who has seen today's start-up dialogs
        home = HomeScreen()
        home.todayDone()
    }

    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // closed, so its home page leaves the event bus
        main?.pause()?.stop()?.destroy()
        home.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** The main screen with its 抽奖 tab clicked. */
    private fun luckTab(): LuckFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        main.binding.llBottom.getChildAt(2).performClick()
        return main.tabFragments[2] as LuckFragment
    }

    @Test
    fun withNoChanceLeftTheTabCountsDownToTheNextDraw() {
        // four draws made today, the free one among them, and the wait after the fourth running
        home.account.games.today().apply {
            wheelLeftToday = 6
            wheelChances = 0
            wheelWaitUntil = System.currentTimeMillis() + 600_000
            mobileFragment = 37
        }
        val luck = luckTab()
        val chances = luck.binding.tvDes

        waitFor { chances.text.endsWith(" 后可抽奖") }
        assertTrue(chances.text.toString(), chances.text.matches(Regex("(10:00|09:[45]\\d) 后可抽奖")))
        assertEquals("37/100", luck.binding.tvProgress.text.toString())
    }

    @Test
    fun theRuleIconShowsTheRulesUntilTheirButtonClosesThem() {
        val luck = luckTab()
        waitFor { luck.luckBean != null }
        luck.binding.ivRule.performClick()
        val rules = ShadowDialog.getLatestDialog()
        assertTrue(rules.isShowing && rules.findViewById<View>(R.id.tv_rule_text) != null)
        rules.findViewById<View>(R.id.tv_button).performClick()
        assertTrue(!rules.isShowing)
    }
}
