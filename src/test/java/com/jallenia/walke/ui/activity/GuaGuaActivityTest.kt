/*
 * Tests the scratch-card activity against the local Backend. Before each test, a backend is
 * started, an account is created for one device and its token is saved. GuaGuaActivity then loads
 * the card state into bean. Scratches are raw touch events on guaView, and waitFor() idles the
 * main looper until a condition holds. Tests can set today's cards on the account's games record
 * before the screen opens, then check afterwards what was spent and paid.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.Account
import backend.Backend
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.fragment.HomeScreen
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuaGuaActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The backend account the screen runs as. Its point and games fields are read after each
     * action.
     */
    private lateinit var account: Account

    @Before
    fun start() {
        UserManager.cachedUser = null
        account = Backend.start(app).newAccount("device-1")
        // The saved token makes the screen's requests run as this account.
        UserManager.saveToken(app, account.token)
    }

    @After
    fun stop() {
        Backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // Requests return on other threads, so the loop keeps idling the main looper for up to 30
        // s. The final assert fails the test on a timeout.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant. 20,20 is the touch position inside the
        // view, and the last 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, 20f, 0))
    }

    @Test
    fun scratchingRevealsThePrizeTheBackendPaid() {
        val screen = Robolectric.buildActivity(GuaGuaActivity::class.java).setup().get()
        // One remaining card shows that the card state has loaded.
        waitFor { screen.bean?.remainNumber == 1 }

        val slots = listOf(R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3, R.id.rl_item_4, R.id.rl_item_5, R.id.rl_item_6)
            .map { screen.findViewById<View>(it) }
        touch(screen.guaView!!, MotionEvent.ACTION_DOWN)
        // The winning slots are selected only after the backend's reply, so the wait comes between
        // the touch down and the touch up.
        waitFor { slots.any { it.isSelected } }
        touch(screen.guaView!!, MotionEvent.ACTION_UP)
        // 600 ms of looper time lets the delayed reveal and the prize dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // one to six fish, 100 gold each: as many winning slots as the backend paid for
        assertEquals(account.point / 100, slots.count { it.isSelected })
        val dialog = ShadowDialog.getLatestDialog()
        // The prize dialog and the gold text both show the account's points after the scratch.
        assertEquals("获得${account.point}金币", dialog.findViewById<TextView>(R.id.tv_gift_des).text.toString())
        assertEquals(account.point.toString(), screen.goldText!!.text.toString())
        // The scratched card was used up.
        assertEquals(0, account.games.cards)
    }

    @Test
    fun aCardGrantedByAVideoAfterTheLastOneIsScratchedForItsPrize() {
        // Privacy consent is set before the screen opens and before the video below.
        AdLocalCache.setPrivacyAgree(true)
        // With no cards left today, the screen loads with remainNumber 0.
        account.games.today().cards = 0
        val screen = Robolectric.buildActivity(GuaGuaActivity::class.java).setup().get()
        waitFor { screen.bean?.remainNumber == 0 }
        // the used-up cover is scratched in vain
        touch(screen.guaView!!, MotionEvent.ACTION_DOWN)
        touch(screen.guaView!!, MotionEvent.ACTION_UP)

        // A touch down on the countdown starts the video that grants a card, and
        // HomeScreen.watchVideo plays it on this screen.
        touch(screen.findViewById(R.id.rl_count_down), MotionEvent.ACTION_DOWN)
        HomeScreen.watchVideo(screen)
        // The video granted exactly one card.
        waitFor { screen.bean?.remainNumber == 1 }

        touch(screen.guaView!!, MotionEvent.ACTION_DOWN)
        touch(screen.guaView!!, MotionEvent.ACTION_UP)
        // Only the backend's payout is awaited here, not the slots.
        waitFor { account.point > 0 }
        assertEquals(0, account.games.cards)
    }

    @Test
    fun theRuleIconShowsTheRulesUntilTheirButtonClosesThem() {
        val screen = Robolectric.buildActivity(GuaGuaActivity::class.java).setup().get()
        // The rule icon opens a rules dialog, which its own button closes.
        screen.findViewById<View>(R.id.im_rule).performClick()
        val rules = ShadowDialog.getLatestDialog()
        assertTrue(rules.isShowing)
        rules.findViewById<View>(R.id.tv_button).performClick()
        assertTrue(!rules.isShowing)
    }

    @Test
    fun touchingTheCountdownWithTodaysCardsUsedUpSaysComeBackTomorrow() {
        // Both today's remaining allowance and the cards held are zero, which the screen reports
        // as todayComplete.
        account.games.today().apply { cardsLeftToday = 0; cards = 0 }
        val screen = Robolectric.buildActivity(GuaGuaActivity::class.java).setup().get()
        waitFor { screen.bean?.todayComplete == true }

        touch(screen.findViewById(R.id.rl_count_down), MotionEvent.ACTION_DOWN)
        // With the day complete, touching the countdown gives this toast.
        assertEquals("明天再来刮卡吧！", ShadowToast.getTextOfLatestToast())
    }
}
