/*
 * Checks BaseActivity's behaviour through RaceRuleActivity under Robolectric. Setup inflates the
 * screen's view binding as the content root and runs its template methods. runWithAd and checkAd
 * tie an action to the reward video. watchVideo reads the LocalRewardActivity the screen started,
 * advances the looper clock by the watched seconds and taps its close text. Watching past
 * DURATION_SECONDS counts as watched through, and 5 s counts as leaving early.
 */
package com.jallenia.base.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.databinding.ActivityRaceRuleBinding
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest : AppTest() {
    private val screen = Robolectric.buildActivity(RaceRuleActivity::class.java).setup().get()

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Plays the reward video the screen started for watchedSeconds, then closes it. */
    private fun watchVideo(watchedSeconds: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, intent.component?.className)
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(watchedSeconds))
        findText(video.window.decorView, "关闭")!!.performClick()
    }

    @Test
    fun aScreenInflatesItsBindingThenRunsItsTemplateMethods() {
        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(screen.binding is ActivityRaceRuleBinding)
        // The binding's root is the content frame's first child, so the binding's view became the
        // screen's content.
        assertSame(screen.binding.root, content.getChildAt(0))
        // initView ran on the inflated layout: its back button closes the screen
        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun runWithAdRunsTheActionOnceTheVideoIsWatchedThrough() {
        val runs = mutableListOf<String>()
        // The action waits for the video, so nothing has run yet.
        screen.runWithAd(false) { runs.add("action") }
        assertEquals(emptyList<String>(), runs)

        watchVideo(LocalRewardActivity.DURATION_SECONDS + 1L)
        assertEquals(listOf("action"), runs)
    }

    @Test
    fun aVideoLeftEarlyRunsTheActionOnlyWhereTheAdIsNotAMust() {
        val runs = mutableListOf<String>()
        // checkAd's first lambda runs when the video closes without a reward, the second on a
        // reward; the video is left after 5 s, so only the first runs.
        screen.checkAd({ runs.add("closed") }) { runs.add("rewarded") }
        watchVideo(5)
        assertEquals(listOf("closed"), runs)

        // runWithAd(false) only offers the video: the action runs however it ends
        screen.runWithAd(false) { runs.add("action") }
        watchVideo(5)
        // The action ran even though this video was also left after 5 s.
        assertEquals(listOf("closed", "action"), runs)
    }
}
