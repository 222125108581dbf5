/*
 * Checks MainActivity's bottom navigation, entry points and back handling for a signed-in user who
 * has seen today's start-up dialogs. open() builds the activity and lets pending work run. tab()
 * and selected() read the bottom bar, where a tab counts as selected when its icon view is. The
 * tests cover the interstitial on a tab's first visit, tab choice from an intent extra and from
 * home-page entries, and the two-second double-back exit.
 */
package com.jallenia.walke.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.dialog.AppConfig2
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.fragment.HomeScreen
import com.jallenia.walke.Launcher.follow
import com.jallenia.walke.Launcher.idle
import com.jallenia.walke.Launcher.texts
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    private lateinit var home: HomeScreen
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller each time, so it can be used only after open().
     */
    private val main get() = controller.get()

    @Before
    fun signIn() {
        // a signed-in user who has seen today's start-up dialogs
        home = HomeScreen()
        home.todayDone()
    }

    @After
    fun stop() = home.stop()

    private fun open() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    private fun tab(index: Int): View = main.binding.llBottom.getChildAt(index)

    /**
     * Indices of every tab whose iv_icon is selected; the tests expect exactly one.
     */
    private fun selected() = (0 until main.binding.llBottom.childCount)
        .filter { tab(it).findViewById<ImageView>(R.id.iv_icon).isSelected }

    @Test
    fun aTabClickSelectsItsPageAndShowsTheInterstitialOnItsFirstVisitOnly() {
        open()
        tab(2).performClick()
        assertEquals(2, main.binding.vpBottom.currentItem)
        assertEquals(listOf(2), selected())
        // The first visit to tab 2 starts the interstitial; follow returns it, and its 关闭 label is
        // tapped.
        val ad = follow(main, LocalInsertAdActivity::class.java)
        HomeScreen.findText(ad.window.decorView, "关闭")!!.performClick()

        tab(0).performClick()
        tab(2).performClick()
        idle()
        assertEquals(listOf(2), selected())
        // The return visit starts no activity, so the interstitial appears on the first visit
        // only.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anIntentsTabAndTheHomeLotteryAndEarnEntriesSelectTheirTabsAndTheLotteryEntryDraws() {
        open()
        // newIntent delivers the extra to the running activity, which moves the pager to index 3.
        controller.newIntent(Intent().putExtra("business_data_tab", 3))
        assertEquals(3, main.binding.vpBottom.currentItem)
        assertEquals(listOf(3), selected())

        tab(0).performClick()
        // The draws left today are read first, so the automatic draw shows up as a decrease of
        // one.
        val draws = home.account.games.today().wheelLeftToday
        main.findViewById<View>(R.id.iv_phone_lottery).performClick()
        assertEquals(2, main.binding.vpBottom.currentItem)
        assertEquals(listOf(2), selected())
        // and the wheel draws by itself
        home.waitFor("the draw") { home.account.games.today().wheelLeftToday == draws - 1 }

        tab(0).performClick()
        main.findViewById<View>(R.id.clMainXYZP).performClick()
        assertEquals(2, main.binding.vpBottom.currentItem)
        assertEquals(listOf(2), selected())

        tab(0).performClick()
        main.findViewById<View>(R.id.clMainZYD).performClick()
        // This entry leads to tab 1, not to the lottery tab.
        assertEquals(listOf(1), selected())
    }

    @Test
    fun aSecondBackPressWithinTwoSecondsFinishesALaterOneWarnsAgain() {
        open()
        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        // After 2.1 s the first press has lapsed, so the next press warns again: two toasts, and
        // the activity keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // The third press comes 1.9 s after the second, inside the two-second window, so it
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
