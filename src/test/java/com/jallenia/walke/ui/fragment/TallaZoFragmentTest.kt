/*
 * Plays the capsule draw game in a bare FragmentHost, against a freshly started fake backend with
 * one new account signed in. The first draw is free, and its reward dialog and the account's
 * points are checked against the drawn number. A second draw is unlocked by watching a reward
 * video through, and after it the button offers only tomorrow. waitFor pumps the main looper in 50
 * ms slices so that animations and backend replies both progress, and draw spaces taps more than
 * two seconds apart.
 */
package com.jallenia.walke.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Account
import backend.Backend
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.ralterix.android.ad.activity.LocalRewardActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TallaZoFragmentTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created in start and read for the server-side results of each draw.
     */
    private lateinit var account: Account
    private lateinit var host: FragmentHost
    // nothing in the app hosts the capsule
    private val capsule = TallaZoFragment()

    @Before
    fun start() {
        // Clears any cached user so that the token saved below is the signed-in one.
        UserManager.cachedUser = null
        account = Backend.start(app).newAccount("device-1")
        UserManager.saveToken(app, account.token)
        // The capsule is added between create and start, so it is attached before the activity is
        // started and made visible.
        val screen = Robolectric.buildActivity(FragmentHost::class.java).create()
        host = screen.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, capsule).commitNow()
        screen.start().resume().visible()
    }

    @After
    fun stop() {
        Backend.stop()
    }

    /** Runs the main thread (animations included) until done, the server answering meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        // Gives up after 15 s of wall-clock time, and the final assertTrue then fails the test
        // instead of looping forever.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // idleFor moves Robolectric's clock so animation frames run, while the sleep gives the
            // backend's threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Starts a draw and waits for the reward dialog the opening animation ends in. */
    private fun draw(): Dialog {
        // The dialog on record before the tap, so that an older dialog is not mistaken for the new
        // reward.
        val before = ShadowDialog.getLatestDialog()
        Thread.sleep(2100) // a button takes a second tap only after 2 s on the wall clock
        capsule.startButton!!.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun theCapsuleDrawsOnceThenOffersAVideoReplayThenTomorrow() {
        // The start button is pressed only once both the server info and the animation's
        // composition are loaded.
        waitFor { capsule.tallaZoInfo != null && capsule.animationView!!.composition != null }
        assertEquals("开始", capsule.startTextView!!.text.toString())
        // Robolectric never reports the window visible to the animation's drawable, which plays only then
        capsule.animationView!!.drawable.setVisible(true, false)

        val first = draw()
        val number = account.games.capsuleNumbers.single()
        // Each capsule number pays fifty points, so a drawn 3 would show and credit 150.
        assertEquals("${number * 50}", first.findViewById<TextView>(R.id.must_point_tv).text.toString())
        assertEquals(number * 50, account.point)
        // The first item view shows the number just drawn.
        assertEquals("$number", capsule.itemViews[0].findViewById<TextView>(R.id.must_num_tv).text.toString())
        assertEquals("看视频再玩一次", capsule.startTextView!!.text.toString())
        first.findViewById<View>(R.id.must_close_any).performClick()

        // the replay needs the video watched through
        capsule.startButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The replay tap starts the video activity, which is built from the intent the host
        // recorded.
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalRewardActivity.DURATION_SECONDS + 1L))
        findText(video.window.decorView, "关闭")!!.performClick()
        // After the watched video is closed, the label returns to 开始 for a second draw.
        waitFor { capsule.startTextView!!.text.toString() == "开始" }

        draw()
        // Two numbers in all, the free draw and the replay, after which the label offers tomorrow.
        assertEquals(2, account.games.capsuleNumbers.size)
        assertEquals("明天继续", capsule.startTextView!!.text.toString())
    }
}
