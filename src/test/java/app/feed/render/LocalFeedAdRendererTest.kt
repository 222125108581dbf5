/*
 * Renders house feed ads with LocalFeedAdRenderer into a FrameLayout on a bare activity. The
 * result does not appear at once, so each test idles the main looper in a loop, with short real
 * sleeps, for up to 5 s until the container has a child or the failure callback has run. The first
 * test then checks the filled texts, the delayed shown callback and the close button. The second
 * gives a bean whose layout resource is 0.
 */
package app.feed.render

import com.jallenia.walke.AppTest
import ad.loader.AdUiCallbacks
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.cscm.union.R
import com.ralterix.android.ad.repository.model.FeedBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalFeedAdRendererTest : AppTest() {
    @Test
    fun houseFeedAdRendersIntoItsContainerAndCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val bean = FeedBean().apply { title = "每天走一万步"; desc = "走路也能赚金币" }
        var shown = false
        var closed = false

        LocalFeedAdRenderer(container, activity)
            .render(FeedAdWrapper(bean), AdUiCallbacks(activity, { shown = true }, { closed = true }))
        val deadline = System.currentTimeMillis() + 5000
        while (container.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("每天走一万步", container.findViewById<TextView>(R.id.tv_feed_title).text.toString())
        assertEquals("走路也能赚金币", container.findViewById<TextView>(R.id.tv_feed_desc).text.toString())
        // The shown callback fires after a delay, and 350 ms of looper time is enough for it.
        assertFalse(shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        assertTrue(shown)

        // Closing removes the ad view, hides the container and reports through the last callback.
        container.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
        assertTrue(closed)
    }

    @Test
    fun aHouseFeedAdWhoseTemplateCannotBeBuiltReportsAFailedShow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        // getLayoutRes returns 0, so no template can be inflated and the render must report
        // failure.
        val bean = object : FeedBean() { override fun getLayoutRes() = 0 }
        var failed = false

        LocalFeedAdRenderer(container, activity).render(FeedAdWrapper(bean), AdUiCallbacks(activity, {}, { failed = true }))
        val deadline = System.currentTimeMillis() + 5000
        while (!failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(failed)
    }
}
