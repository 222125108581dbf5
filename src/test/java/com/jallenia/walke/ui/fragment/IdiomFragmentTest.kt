/*
 * Drives the idiom quiz screen under Robolectric against the backend that TouristTest exposes. It
 * checks what a tap on an answer option does to the account's points, the stored correct count,
 * the on-screen counters and the next puzzle. Each test builds IdiomActivity, takes the
 * IdiomFragment from its container and polls with the inherited until helper until the first
 * puzzle is shown, because the puzzle arrives asynchronously. Preferences written before the
 * activity starts stand in for answers already given today. Every tap goes through answer, which
 * also fails the test if the option or the gold and today counters do not fit on the fixed-size
 * screen.
 */
package com.jallenia.walke.ui.fragment

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.IdiomRecordUtil
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.TouristTest
import com.jallenia.walke.ui.activity.IdiomActivity
import date.DateHelper
import kotlinx.coroutines.runBlocking
import com.ralterix.android.ad.activity.LocalRewardActivity
import org.robolectric.shadows.ShadowToast
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import user.UserManager

/**
 * The qualifiers pin the screen to 360x640 dp, so the on-screen checks in answer measure against a
 * known size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class IdiomFragmentTest : TouristTest("idiom") {
    /** Taps the option showing the given character, as laid out on the screen. */
    private fun answer(fragment: IdiomFragment, character: String) {
        // The grid is laid out and the main looper idled before the options are read, so the
        // RecyclerView has bound its child views; single throws unless exactly one laid-out option
        // shows the character.
        val options = fragment.binding.recyclerview
        options.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        val option = (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == character }
        // The screen is measured in pixels from the display metrics, in the same units that
        // getLocationOnScreen reports.
        val screen = Rect(0, 0, fragment.resources.displayMetrics.widthPixels, fragment.resources.displayMetrics.heightPixels)
        for (view in listOf(option, fragment.binding.tvGold, fragment.binding.tvTodayNum)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            // height > 0 rules out views never laid out, and the bottom-left pixel must lie inside
            // the screen; because Rect.contains excludes the bottom edge, a view at y 1200 and 80
            // px high passes only if 1279 is below heightPixels.
            assertTrue("on screen", view.height > 0 && screen.contains(at[0], at[1] + view.height - 1))
        }
        option.performClick()
    }

    /**
     * Joins the four character views, then a slash and the description, into one string such as
     * "画？添足/杯弓？影", so a whole puzzle can be compared at once.
     */
    private fun shown(fragment: IdiomFragment) = with(fragment.binding) {
        listOf(tvWord1, tvWord2, tvWord3, tvWord4).joinToString("") { it.text } + "/" + tvDes.text
    }

    @Test
    fun aRightAnswerCreditsAndAWrongOneDoesNotAndBothGoOnToTheNextIdiom() {
        // single throws unless the backend holds exactly one account; its fields are read live
        // after each answer.
        val account = backend.accounts.single()
        val screen = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fcv_idiom) as IdiomFragment
        until { shown(fragment) == "画？添足/杯弓？影" }

        answer(fragment, "蛇")
        until { shown(fragment) == "刻？求剑/破釜沉？" }
        // The latest dialog's result text reports a right answer, and the account has been
        // credited 50 points.
        assertEquals("回答正确", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals(50, account.point)
        // The correct count is stored per account id, so it is looked up with the account's id as
        // a string.
        assertEquals(1, IdiomRecordUtil.getCorrectNum(app, account.id.toString()))
        assertEquals("1", fragment.binding.tvCorrectNum.text.toString())

        answer(fragment, "船")
        until { shown(fragment) == "亡？补牢/顺手牵？" }
        assertEquals("回答错误", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_result).text.toString())
        // After the wrong answer the points and the correct count stay as they were, while today's
        // count reaches 2, so both answers count toward today's total.
        assertEquals(50, account.point)
        assertEquals("1", fragment.binding.tvCorrectNum.text.toString())
        assertEquals("2", fragment.binding.tvTodayNum.text.toString())
    }

    @Test
    fun everyFifthAnswerWaitsForAVideoAndTheDailyLimitStopsAnswering() {
        val account = backend.accounts.single()
        // The same string names both the preferences file and the key that holds today's answer
        // count.
        val counter = "idiomTodayCompleteNum${account.id}"
        // five answers given earlier today
        app.getSharedPreferences("idiomDay${account.id}", 0).edit().putString("day", DateHelper.today()).commit()
        app.getSharedPreferences(counter, 0).edit().putInt(counter, 5).commit()
        val screen = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fcv_idiom) as IdiomFragment
        until { shown(fragment) == "画？添足/杯弓？影" }

        // the sixth answer of the day first asks for a video; watched through, the answer counts
        answer(fragment, "蛇")
        // Tapping the video icon in the dialog should start LocalRewardActivity, which is then
        // built from that very intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_video).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, intent.component?.className)
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup().get()
        // Idling the looper one second past the video's length makes the close control findable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalRewardActivity.DURATION_SECONDS + 1L))
        HomeScreen.findText(video.window.decorView, "关闭")!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "次数已发放，请继续答题" }
        // Even after the video, nothing has been submitted; the answer is only sent by the next
        // tap.
        assertEquals(0, backend.calls.count { it.path == "submitIdiomAnswer" })
        answer(fragment, "蛇")
        until { shown(fragment) == "刻？求剑/破釜沉？" }
        assertEquals(50, account.point)

        // at fifty answers a day, no answer is sent
        app.getSharedPreferences(counter, 0).edit().putInt(counter, 50).commit()
        answer(fragment, "舟")
        assertEquals("每日答题上限50题，请0点后继续答题", ShadowToast.getTextOfLatestToast())
        // Exactly one submission in the whole test, the one made after the video, so the tap at
        // the limit sent nothing.
        assertEquals(1, backend.calls.count { it.path == "submitIdiomAnswer" })
    }

    @Test
    fun theGiftIconShowsTheExtraRewardTiersWithTheRightAnswersSoFar() {
        val screen = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fcv_idiom) as IdiomFragment
        until { shown(fragment) == "画？添足/杯弓？影" }
        // The gift icon opens a dialog whose title reports the running correct count (0 here) and
        // whose content holds three reward tiers.
        fragment.binding.imageView.performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text?.startsWith("当前累计答对") == true }
        assertEquals("当前累计答对：0题", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(3, ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(R.id.ll_content).childCount)
    }
}
