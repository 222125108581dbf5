/*
 * Tests the red-envelope screen against the test backend, using a fresh account whose token is
 * saved before each test. The account's opened count is set before the screen starts, so the
 * screen's progress fetch reports it. One test shows that opening the screen only reads progress;
 * the other shows that envelopes open one at a time, each through a tap or the dialog button
 * followed by a video.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Account
import backend.Backend
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.fragment.HomeScreen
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
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class OpenRedEnvelopesActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var account: Account

    @Before
    fun start() {
        // Clears the in-memory user so this test's new saved token is used, not a user left by an
        // earlier test.
        UserManager.cachedUser = null
        account = Backend.start(app).newAccount("device-1")
        UserManager.saveToken(app, account.token)
    }

    @After
    fun stop() {
        Backend.stop()
    }

    @Test
    fun theScreenShowsTheEnvelopesOpenedAndOpensNoneByItself() {
        account.games.envelopesOpened = 2
        val screen = Robolectric.buildActivity(OpenRedEnvelopesActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (screen.openedCount != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The extra half second and idle give any further request a chance to run. That way the
        // call check below proves the screen made only the progress fetch.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        val items = listOf(R.id.must_item1_layout, R.id.must_item2_layout, R.id.must_item3_layout,
            R.id.must_item4_layout, R.id.must_item5_layout).map { screen.findViewById<View>(it) }
        val amounts = items.map { it.findViewById<TextView>(R.id.must_opened_tv) }
        // With two opened, only the first two rows show an amount, in opening order.
        assertEquals(listOf("0.3元", "0.5元"), amounts.filter { it.visibility == View.VISIBLE }.map { it.text.toString() })
        assertTrue(items.drop(2).all { it.findViewById<View>(R.id.must_not_opened_any).visibility == View.VISIBLE })
        // an envelope opens only on the user's tap
        assertEquals(listOf("getOpenRedEnvelopesProgress"), Backend.state.calls.map { it.path })
        assertEquals(2, account.games.envelopesOpened)
        assertEquals(0, account.point)
    }

    /**
     * Unlike the loop in the first test, this one fails the test if done() is still false after 30
     * seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun anEnvelopeTapAndTheRewardDialogsButtonEachOpenTheNextEnvelopeAfterAVideo() {
        account.games.envelopesOpened = 2
        val screen = Robolectric.buildActivity(OpenRedEnvelopesActivity::class.java).setup().get()
        waitFor { screen.openedCount == 2 }
        // Drains the queue of started activities so an intent left from start-up is not mistaken
        // for the tap's.
        while (shadowOf(screen).nextStartedActivity != null) Unit

        screen.findViewById<View>(R.id.must_item3_layout).performClick()
        HomeScreen.watchVideo(screen)
        // The tap plus the video raise the count from 2 to 3 and show the reward dialog. The gold
        // check only requires that some reward arrived.
        waitFor { screen.openedCount == 3 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(3, account.games.envelopesOpened)
        assertTrue(account.point > 0)

        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's button leads the same way as a tap, and with the video the count goes on to
        // 4.
        dialog.findViewById<View>(R.id.must_ok_any).performClick()
        HomeScreen.watchVideo(screen)
        waitFor { screen.openedCount == 4 }
        assertEquals(4, account.games.envelopesOpened)
    }
}
