/*
 * Exercises the lucky-draw tab of MainActivity under Robolectric: the countdown when no draw is
 * left, the rules dialog and exchange hint, a draw chance earned by a video, and a free draw that
 * spins and pays. Before each test HomeScreen signs a user in and marks today's start-up dialogs
 * seen. Each test then edits the account's games for today, opens the tab with luckTab and polls
 * with waitFor until the fragment has loaded luckBean or shows the expected text. The activity
 * controller is kept in main so stop can destroy it before HomeScreen.stop.
 */
package com.jallenia.walke.ui.fragment

import android.os.Looper
import com.cscm.union.R
import com.ralterix.android.ad.activity.LocalRewardActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckFragmentTest : AppTest() {
    private lateinit var home: HomeScreen

    @Before
    fun signIn() {
        // a signed-in user who has seen today's start-up dialogs
        home = HomeScreen()
        home.todayDone()
    }

    /**
     * Stays null in tests that never open the tab; stop uses safe calls so that case passes
     * through.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // closed, so its home page leaves the event bus
        main?.pause()?.stop()?.destroy()
        home.stop()
    }

    /**
     * Replies come back off the main thread, so the loop idles the main looper and sleeps 20 ms
     * until done holds or 30 s pass; the final assert evaluates done once more, so a timeout fails
     * the test.
     */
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
        // The controller is saved in the field so stop can tear the activity down after the test.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        // The third bottom item, index 2, selects the tab; tabFragments uses the same index, and
        // the cast fails if that slot is not a LuckFragment.
        main.binding.llBottom.getChildAt(2).performClick()
        return main.tabFragments[2] as LuckFragment
    }

    @Test
    fun withNoChanceLeftTheTabCountsDownToTheNextDrawAboveItsBanner() {
        // four draws made today, the free one among them, and the wait after the fourth running
        home.account.games.today().apply {
            // Six left after the four draws the comment counts, with no chance banked.
            wheelLeftToday = 6
            wheelChances = 0
            // The wait ends ten minutes from now, so the tab shows 10:00, or 09:4x to 09:5x if
            // seconds pass before it renders, as the regex allows.
            wheelWaitUntil = System.currentTimeMillis() + 600_000
            // The phone-fragment count is shown against 100, as "37/100".
            mobileFragment = 37
        }
        val luck = luckTab()
        val chances = luck.binding.tvDes

        waitFor { chances.text.endsWith(" 后可抽奖") }
        assertTrue(chances.text.toString(), chances.text.matches(Regex("(10:00|09:[45]\\d) 后可抽奖")))
        assertEquals("37/100", luck.binding.tvProgress.text.toString())
        waitFor { HomeScreen.findText(luck.binding.llBottom, "广告") != null }
    }

    @Test
    fun theRuleIconShowsTheRulesUntilTheirButtonClosesThemAndExchangeSaysWhatItTakes() {
        val luck = luckTab()
        // A non-null luckBean means the tab's data has loaded, so the taps below act on a
        // populated page.
        waitFor { luck.luckBean != null }
        luck.binding.ivRule.performClick()
        val rules = ShadowDialog.getLatestDialog()
        assertTrue(rules.isShowing && rules.findViewById<View>(R.id.tv_rule_text) != null)
        // The rules dialog's own button must dismiss it.
        rules.findViewById<View>(R.id.tv_button).performClick()
        assertTrue(!rules.isShowing)
        luck.binding.tvDuihuan.performClick()
        assertEquals("集齐100个手机碎片即可兑换", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDrawButtonGivesAChanceForAVideoAndSaysWhenTodaysDrawsAreUsedUp() {
        // two draws made today, no chance left and no wait
        home.account.games.today().apply { wheelLeftToday = 8; wheelChances = 0 }
        val luck = luckTab()
        waitFor { luck.luckBean != null }
        val main = luck.requireActivity()
        // Empties the queue of activities started so far, so the next one taken is the one started
        // by the draw button.
        while (shadowOf(main).nextStartedActivity != null) Unit

        // rl_item8 is tapped as the draw button; with no chance left, the video it leads to adds
        // one chance.
        luck.requireView().findViewById<android.view.View>(R.id.rl_item8).performClick()
        HomeScreen.watchVideo(main)
        assertEquals(1, luck.luckBean!!.remainNumber)
        assertEquals("抽奖次数已发放", ShadowToast.getTextOfLatestToast())

        // Only the fragment's copy of the data is changed, which is enough to reach the used-up
        // branch on the next tap without touching the backend.
        luck.luckBean!!.todayLeftNumber = 0
        Thread.sleep(2100) // the button takes one tap in two seconds
        luck.requireView().findViewById<android.view.View>(R.id.rl_item8).performClick()
        assertEquals("次数已用完", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFreeDrawSpinsTheWheelAndShowsThePrizeTheBackendPaid() {
        val luck = luckTab()
        waitFor { luck.luckBean != null }
        val before = home.account.games.today().wheelLeftToday
        luck.requireView().findViewById<View>(R.id.rl_item8).performClick()
        // The backend lowering today's remaining draws by one shows the free draw was sent.
        waitFor { home.account.games.today().wheelLeftToday == before - 1 }
        // the wheel turns for two seconds once the answer is in, then a video plays before the prize
        val main = luck.requireActivity()
        var video: android.content.Intent? = null
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // (the tab's first-visit interstitial may be started first)
            video = video ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LocalRewardActivity::class.java.name }
            video != null
        }
        val player = Robolectric.buildActivity(LocalRewardActivity::class.java, video).setup().get()
        // Played one second past its length, the video can be closed, after which the prize dialog
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalRewardActivity.DURATION_SECONDS + 1L))
        HomeScreen.findText(player.window.decorView, "关闭")!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The free draw leaves no banked chance behind.
        assertEquals(0, home.account.games.today().wheelChances)
    }
}
