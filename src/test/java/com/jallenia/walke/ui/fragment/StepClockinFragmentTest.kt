/*
 * Walks the step clock-in screen as a tourist account against the fake backend. It sets a goal
 * after a reward video, is refused below the goal, clocks in at the goal for points, and then
 * lowers the goal. Steps are injected through StepDataManager and announced with a StepsEvent.
 * Each video is played through by watchVideo before the screen goes on. Assertions compare the
 * account's server-side fields with the texts the fragment shows, and sleeps space out taps that
 * the buttons would otherwise drop.
 */
package com.jallenia.walke.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.step.StepDataManager
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.TouristTest
import com.jallenia.walke.ui.activity.ClockInActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import event.StepsEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StepClockinFragmentTest : TouristTest("clockin") {
    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given
     * string. It returns null when nothing matches, so callers use !! to fail at once.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Watches the reward video the screen started through to its end. */
    private fun watchVideo(screen: Activity) {
        // The screen starts the video asynchronously, so the next started activity is polled for
        // before it is taken.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, intent.component?.className)
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup().get()
        // Advances the main looper's clock one second past the video's length, so its countdown
        // ends and the 关闭 label can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalRewardActivity.DURATION_SECONDS + 1L))
        findText(video.window.decorView, "关闭")!!.performClick()
    }

    @Test
    fun aGoalIsSetThenTheClockInIsRefusedBelowItAndPaidAtIt() {
        val account = backend.accounts.single()
        StepDataManager.setSteps(app, 3000)
        val screen = Robolectric.buildActivity(ClockInActivity::class.java).setup().get()
        val binding = screen.stepClockinFragment.binding
        until { backend.calls.any { it.path == "getStepClockinInfo" } }
        assertEquals(View.VISIBLE, binding.llBlockSet.visibility)

        // 2000 steps up twice, then confirmed after a reward video
        binding.ivBlockSetPlus.performClick()
        // A short pause separates the two plus taps, so the second one is not dropped as a repeat.
        Thread.sleep(5)
        binding.ivBlockSetPlus.performClick()
        // Worked: 2000 plus two steps of 1000 gives 4000. The later dialog's three lowering taps
        // go 4000, 3000, 2000, and the third only finds the floor.
        assertEquals("4000步", binding.tvBlockSetTarget.text.toString())
        binding.llBlockSetOk.performClick()
        watchVideo(screen)
        until { binding.clBlockProgress.visibility == View.VISIBLE }
        assertEquals(4000, account.stepClockinTarget)
        assertEquals("未达标", binding.tvBlockProgressOk.text.toString())
        // The gap is the goal minus the injected steps: 4000 − 3000 = 1000.
        assertEquals("还差1000步领取金币", binding.tvBlockProgressGap.text.toString())

        // below the goal the button starts nothing, and the server refuses a clock-in
        binding.llBlockProgressOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        // Calls the clock-in request directly to reach the server check that the button guards.
        // The refusal comes back as a toast carrying the same 1000-step gap.
        ClockInActivity.requestClockIn(screen)
        until { ShadowToast.getTextOfLatestToast() == "未达标，还差1000步" }
        assertTrue(account.stepClockinDays.isEmpty())

        // the steps reach the goal: clocking in pays a tenth of it, and the day is marked
        StepDataManager.setSteps(app, 4000)
        // Posting the event makes the fragment take up the new step count, and the label has
        // already changed by the next line.
        EventBus.getDefault().post(StepsEvent())
        assertEquals("立即打卡", binding.tvBlockProgressOk.text.toString())
        Thread.sleep(2100) // a second tap on the button counts after 2 s
        binding.llBlockProgressOk.performClick()
        watchVideo(screen)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(setOf(LocalDate.now()), account.stepClockinDays)
        // A tenth of the 4000-step goal is 400 points.
        assertEquals(400, account.point)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertEquals("今日已打卡", binding.tvBlockProgressOk.text.toString())

        // "change the goal" opens its dialog after a video: down to the lowest goal, then confirmed
        Thread.sleep(2100)
        binding.tvChangeTarget.performClick()
        watchVideo(screen)
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.must_target_tv) != null }
        val change = ShadowDialog.getLatestDialog()
        repeat(3) { Thread.sleep(5); change.findViewById<View>(R.id.must_reduce_iv).performClick() } // taps count 1 ms apart
        assertEquals("2000步", change.findViewById<TextView>(R.id.must_target_tv).text.toString())
        assertEquals("已达最低", ShadowToast.getTextOfLatestToast())
        change.findViewById<View>(R.id.must_ok_any).performClick()
        // The fragment's own targetSteps is polled first, and the account's stored goal is
        // compared after it.
        until { screen.stepClockinFragment.targetSteps == 2000 }
        assertEquals(2000, account.stepClockinTarget)
        assertTrue(!change.isShowing)
    }
}
