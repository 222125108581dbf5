/*
 * Checks under Robolectric that AdLoaders opens the local interstitial and reward-video activities
 * and reports how each ends. Each load goes through a bare host activity. started() then drains
 * the main looper, reads the activity the host launched and builds it from that intent. findText
 * walks the view tree to reach the placeholder text and the close button. Both reward cases share
 * playRewardVideo, which advances the looper clock by a chosen number of seconds before closing
 * the video.
 */
package ad.loader

import com.jallenia.walke.AppTest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest : AppTest() {
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Depth-first search that returns the first TextView whose whole text matches, or null when
     * none does.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T : ComponentActivity> started(type: Class<T>): T {
        // The ad activity is launched through the looper, so the looper is idled before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun interstitialShowsItsPlaceholderAndCallsBackWhenClosed() {
        var closed = false
        AdLoaders.loadInterstitialAd(host) { closed = true }

        val ad = started(LocalInsertAdActivity::class.java)
        val root = ad.window.decorView
        assertNotNull(findText(root, "广告"))
        assertFalse(closed)

        findText(root, "关闭")!!.performClick()
        assertTrue(closed)
        assertTrue(ad.isFinishing)
    }

    private fun playRewardVideo(watchedSeconds: Long): Pair<Boolean, Int?> {
        var rewarded = false
        var failure: Int? = null
        AdLoaders.loadRewardAd(host, { rewarded = true }, { failure = it })

        val video = started(LocalRewardActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(watchedSeconds))
        // No reward arrives while the video is still open, even past its duration; it is reported
        // only once the video is closed.
        assertFalse(rewarded)
        findText(video.window.decorView, "关闭")!!.performClick()
        assertTrue(video.isFinishing)
        return rewarded to failure
    }

    @Test
    fun rewardVideoWatchedThroughRewardsItsCaller() {
        // One second past DURATION_SECONDS counts as watched through: a reward and no failure.
        val (rewarded, failure) = playRewardVideo(LocalRewardActivity.DURATION_SECONDS + 1L)
        assertTrue(rewarded)
        assertNull(failure)
    }

    @Test
    fun rewardVideoLeftEarlyGivesNoReward() {
        val (rewarded, failure) = playRewardVideo(5)
        assertFalse(rewarded)
        // Leaving after 5 s gives no reward and reports failure code 0.
        assertEquals(0, failure)
    }
}
