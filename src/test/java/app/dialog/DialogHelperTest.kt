/*
 * Drives LoadingDialogHelper and DialogHelper.showRewardDialog on a RaceRuleActivity under
 * Robolectric, reading each dialog through ShadowDialog.getLatestDialog. It checks that a
 * cancelled loading dialog does not block the next one and that an empty message hides the one
 * showing. It also checks the reward dialog's texts and its two callbacks, and how RequestCounter
 * paces the interstitial opened when a plain reward is taken.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import state.RequestCounter
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.jallenia.walke.ui.activity.RaceRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogHelperTest : AppTest() {
    @Test
    fun aLoadingDialogTheUserCancelledMakesWayForTheNextOne() {
        val screen = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
        LoadingDialogHelper.show(screen, "加载中")
        // Back cancels the loading dialog, and idle runs what the cancel posted before the next
        // show.
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        LoadingDialogHelper.show(screen, "数据加载中")
        val next = ShadowDialog.getLatestDialog()
        assertTrue(next.isShowing)
        assertEquals("数据加载中", next.findViewById<TextView>(R.id.tipTextView).text.toString())
        // An empty message hides the dialog already showing instead of opening a new one.
        LoadingDialogHelper.show(screen, "")
        assertFalse(next.isShowing)
    }

    @Test
    fun rewardDialogShowsTheRewardThenRunsItsConfirmAndCloseCallbacks() {
        val screen = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
        var confirmed: Dialog? = null
        var closed = false
        // With true the dialog offers to double the reward; 50, 1200 and 0.12 turn into the coins
        // earned, the coins held and their worth in yuan, as the texts below show.
        DialogHelper.showRewardDialog(screen, true, 50, 1200, 0.12f, onOK = { confirmed = it }, onCancel = { closed = true })

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("获得50金币", dialog.findViewById<TextView>(R.id.tv_gift_des).text.toString())
        assertEquals("奖励翻倍", dialog.findViewById<TextView>(R.id.tv_button).text.toString())
        assertEquals("1200≈0.12元", dialog.findViewById<TextView>(R.id.tv_my_gold).text.toString())

        // the double button hands over the open dialog
        dialog.findViewById<View>(R.id.fl_button).performClick()
        assertSame(dialog, confirmed)
        assertFalse(closed)

        // The close button runs onCancel and dismisses the dialog.
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun takingAPlainRewardClosesItWithAnInterstitialSpacedByTheGrowingDelays() {
        // RequestCounter is one global object, so the test starts from no interstitial shown and
        // resets it again at the end for other tests.
        RequestCounter.count = 0
        RequestCounter.lastTime = -1
        val screen = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()
        var closed = 0
        fun takePlainReward(): String? {
            // With false the button is the plain take: it closes the dialog, runs onCancel and may
            // start an interstitial.
            DialogHelper.showRewardDialog(screen, false, 50, 1200, 0.12f, onOK = {}, onCancel = { closed++ })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("开心收下", dialog.findViewById<TextView>(R.id.tv_button).text.toString())
            dialog.findViewById<View>(R.id.fl_button).performClick()
            assertFalse(dialog.isShowing)
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the class of the activity started, or null when pacing held the interstitial
            // back.
            return shadowOf(screen).nextStartedActivity?.component?.className
        }

        // the first after 30 s of use, the next one 60 s after it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(LocalInsertAdActivity::class.java.name, takePlainReward())
        // 30 s after the first ad is under the 60 s gap that applies at count 1, so no ad follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertNull(takePlainReward())
        // The gap runs from the last ad shown, not from the skipped attempt: 30 + 31 = 61 s, which
        // passes 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(LocalInsertAdActivity::class.java.name, takePlainReward())
        // Every plain take ran onCancel, whether or not an ad followed.
        assertEquals(3, closed)
        RequestCounter.count = 0
        RequestCounter.lastTime = -1
    }
}
