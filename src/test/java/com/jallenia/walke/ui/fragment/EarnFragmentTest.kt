/*
 * Drives the earn tab of MainActivity, and the gold and invite screens it leads to, against a
 * backend started for each test. Before each test a user logs in through SplashViewModel, and the
 * backend account that login creates is read and edited directly to set sign days, dates and
 * points. The page is reached with openEarnTab, and reward videos are played with watchVideo.
 * Results are checked both on screen and in the account or the backend's call log. Screens opened
 * through openEarnTab are destroyed after each test before the backend stops.
 */
package com.jallenia.walke.ui.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Account
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.activity.WriteInviteCodeActivity
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashViewModel
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import event.EarnGoldEvent
import java.time.Duration
import java.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class EarnFragmentTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState
    private lateinit var account: Account
    /**
     * LocalDate.toString gives ISO yyyy-MM-dd text, the form stored in the account's sign-in date
     * fields.
     */
    private val today = LocalDate.now().toString()
    private val yesterday = LocalDate.now().minusDays(1).toString()

    @Before
    fun logIn() {
        // Clearing the cached user makes the login below start from no user.
        UserManager.cachedUser = null
        backend = Backend.start(app)
        SplashViewModel().login({}, {})
        // The login completes off the main thread, so the looper is run until a token has been
        // saved.
        waitUntil { UserManager.getToken(app).isNotEmpty() }
        // single() fails unless the login created exactly one account.
        account = backend.accounts.single()
    }

    /** The main screens a test opened: closed after it, so their pages leave the event bus. */
    private val opened = ArrayList<ActivityController<MainActivity>>()

    @After
    fun stop() {
        // Destroyed before the backend stops, so no page is still running against it.
        opened.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Polls for up to 30 seconds of real time. Each round moves the main looper's clock on by 50
     * ms, then sleeps 20 ms so work on other threads can progress. The final assert turns a
     * timeout into a "timed out" failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text matches
     * exactly, or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The item of a list (a task list, the tab bar) that shows the text. */
    private fun row(list: ViewGroup, name: String): View {
        // The text must lie inside list: otherwise the !! throws, or the climb reaches the window
        // root and the cast fails.
        var view: View = findText(list, name)!!
        while (view.parent !== list) view = view.parent as View
        return view
    }

    /**
     * Starts the main screen with the walk tab's start-up steps already done today, then taps the
     * earn tab (its first visit shows an interstitial, closed here).
     */
    private fun openEarnTab(): Pair<ActivityController<MainActivity>, EarnFragment> {
        app.getSharedPreferences("redPacket:close", 0).edit().putInt("redPacket:close", 1).commit()
        app.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", today).commit()
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Added to opened so that stop destroys this screen after the test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }
        val main = controller.get()
        row(main.binding.llBottom, "赚金币").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes every activity the tab switch started, including the first-visit interstitial, so
        // later nextStartedActivity calls see only what the test triggers.
        while (shadowOf(main).nextStartedActivity != null) continue
        // single() also checks that the earn page was added only once.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<EarnFragment>().single()
        assertTrue(fragment.isResumed)
        return controller to fragment
    }

    private fun slotText(fragment: EarnFragment, day: Int): String {
        // Day 1 to 7 maps to signItem1 to signItem7 through index day - 1; any other day throws.
        val slot = listOf(
            fragment.binding.signItem1, fragment.binding.signItem2, fragment.binding.signItem3,
            fragment.binding.signItem4, fragment.binding.signItem5, fragment.binding.signItem6, fragment.binding.signItem7
        )[day - 1].root
        return slot.findViewById<TextView>(R.id.tv_seize_gold_des).text.toString()
    }

    /** Plays the reward video the screen started for watchedSeconds, then closes it. */
    private fun watchVideo(screen: android.app.Activity, watchedSeconds: Long) {
        // The video may be started only after a request returns, so this waits for it.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(LocalRewardActivity::class.java.name, intent.component?.className)
        val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup().get()
        // Fewer seconds than LocalRewardActivity.DURATION_SECONDS count as leaving early, as the
        // double-slot test shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(watchedSeconds))
        findText(video.window.decorView, "关闭")!!.performClick()
    }

    @Test
    fun theEarnPageShowsTheUsersGoldSignDaysAndBannerAndItsWithdrawButtonOpensWithdrawing() {
        account.signDays = 3
        account.lastSignDay = today
        val (controller, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }

        // The account starts with no points, so both the gold and its money value are zero.
        assertEquals("0", fragment.binding.tvTotalGold.text.toString())
        assertEquals("≈0.0元", fragment.binding.tvMoney.text.toString())
        assertEquals("已连续签到3天", fragment.binding.tvTotalSignDay.text.toString())
        // Days before today read one text, today's slot 3 awaits its double, and day 4 shows its
        // day label.
        assertEquals(listOf("已领", "已领", "待签到", "第4天"), (1..4).map { slotText(fragment, it) })
        // the newbie tasks the server lists, none done yet
        assertTrue(findText(fragment.binding.rvNewbieTask, "填写邀请码") != null)
        // The banner loads on its own after the page data and is found by its text.
        waitUntil { findText(fragment.binding.llAdContent, "广告") != null }

        fragment.binding.ivWithdraw.performClick()
        assertEquals(WithDrawActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun theBannerIsNotLoadedAgainWhenThePageComesBackWithinHalfAMinute() {
        val (controller, fragment) = openEarnTab()
        waitUntil { findText(fragment.binding.llAdContent, "广告") != null }
        val banner = fragment.binding.llAdContent.getChildAt(0)

        // A pause and resume would reload the banner if its half-minute rule did not hold.
        controller.pause().resume()
        // About a second of real time and looper runs, long enough for a reload to finish if one
        // were started.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // assertSame compares view instances, so a reloaded banner, even one looking identical,
        // fails.
        assertSame(banner, fragment.binding.llAdContent.getChildAt(0))
    }

    /** The earn tab open since yesterday, when the user had signed in two days in a row. */
    private fun signInOnANewDay(): Pair<ActivityController<MainActivity>, EarnFragment> {
        account.signDays = 2
        account.lastSignDay = yesterday
        val (controller, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }
        // Paused so the next resume can act as a return on a later day.
        controller.pause()
        // The page's private lastDate is set back by reflection so that, on resume, it sees the
        // date as changed since its last visit.
        EarnFragment::class.java.getDeclaredField("lastDate").apply { isAccessible = true }.set(fragment, yesterday)
        app.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", yesterday).commit()
        controller.resume()
        // The sign-in runs on resume and ends in the reward dialog this waits for.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return controller to fragment
    }

    @Test
    fun onANewDayTheEarnTabSignsInAndCreditsTheDaysReward() {
        val (_, fragment) = signInOnANewDay()
        assertEquals(3, account.signDays)
        // Day 3's reward is 1888 points, credited as soon as the dialog shows.
        assertEquals(1888, account.point)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已连续签到3天", fragment.binding.tvTotalSignDay.text.toString())
        assertEquals("待签到", slotText(fragment, 3))
        assertEquals("1888", fragment.binding.tvTotalGold.text.toString())
    }

    @Test
    fun theSignDialogsDoubleButtonCreditsTheDoubleAfterTheVideo() {
        val (controller, fragment) = signInOnANewDay()
        val signDialog = ShadowDialog.getLatestDialog()
        signDialog.findViewById<View>(R.id.fl_top_button).performClick()
        // One second past the video's length, so it counts as watched through.
        watchVideo(controller.get(), LocalRewardActivity.DURATION_SECONDS + 1L)

        waitUntil { slotText(fragment, 3) == "已签到" }
        // 2 × 1888 = 3776: the day's reward again on top of the one credited at sign-in.
        assertEquals(2 * 1888, account.point)
        assertFalse(signDialog.isShowing)
    }

    @Test
    fun anotherTabsEarnDataRedrawsTheEarnPage() {
        val (_, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }
        // Checked without running the looper, so the page must redraw while post delivers the
        // event.
        EventBus.getDefault().post(EarnGoldEvent().apply { data = EarnGoldBean(continuityDays = 5, doubleSigned = 1) })
        assertEquals("已连续签到5天", fragment.binding.tvTotalSignDay.text.toString())
        // With doubleSigned 1, today's slot 5 reads as signed.
        assertEquals("已签到", slotText(fragment, 5))
    }

    @Test
    fun theDoubleSlotCreditsTheDoubleOnlyAfterAWatchedVideo() {
        account.signDays = 3
        account.lastSignDay = today
        val (controller, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }

        fragment.binding.signItem3.root.performClick()
        // Five seconds is short of the video's length, so nothing may be credited.
        watchVideo(controller.get(), 5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, account.point)
        assertEquals("待签到", slotText(fragment, 3))

        Thread.sleep(2100) // the slot ignores taps within two seconds of the last
        fragment.binding.signItem3.root.performClick()
        watchVideo(controller.get(), LocalRewardActivity.DURATION_SECONDS + 1L)
        waitUntil { slotText(fragment, 3) == "已签到" }
        // From 0 the double adds exactly one day-3 reward, 1888, and stores today as the double
        // sign-in date.
        assertEquals(1888, account.point)
        assertEquals(today, account.doubleSignDate)
    }

    @Test
    fun aSportsTaskIsClaimedOnceThenShowsDone() {
        val (controller, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }
        val list = fragment.binding.rvDailyTask
        // Looked up again on each call, so each check reads the row the list shows at that moment.
        fun button() = row(list, "平板支撑").findViewById<TextView>(R.id.but_earn_gold_ok)

        assertEquals("做运动", button().text.toString())
        button().performClick()
        // Sixty-one seconds of clock run the exercise countdown out, after which the button offers
        // the claim.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("领取", button().text.toString())

        button().performClick()
        watchVideo(controller.get(), LocalRewardActivity.DURATION_SECONDS + 1L)
        waitUntil { button().text.toString() == "已领取" }
        assertEquals(500, account.point)
        // The credit shows both on the backend account and in the user cached on the device.
        assertEquals(500, UserManager.getUser(app).point)

        Thread.sleep(2100)
        button().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The third tap, made after the two-second guard, must not claim again: the claim endpoint
        // was called exactly once.
        assertEquals(1, backend.calls.count { it.path == "receiveTaskPoint" })
    }

    @Test
    fun theInviteTaskOpensTheCodeScreenWhichBindsTheInvitersCode() {
        // A second account whose id serves as the invite code.
        val inviter = backend.newAccount("inviter")
        val (controller, fragment) = openEarnTab()
        waitUntil { fragment.earnGoldBean != null }
        row(fragment.binding.rvNewbieTask, "填写邀请码").findViewById<View>(R.id.but_earn_gold_ok).performClick()

        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WriteInviteCodeActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(WriteInviteCodeActivity::class.java, intent).setup().get()
        // The id is zero-padded to six digits and surrounded by spaces, e.g. id 7 becomes " 000007
        // ", so the screen must trim the code and accept the padding.
        screen.findViewById<EditText>(R.id.et).setText(" %06d ".format(inviter.id))
        screen.findViewById<View>(R.id.rl_submit).performClick()
        // The screen finishes only after the bind succeeds, so this also waits for the request.
        waitUntil { screen.isFinishing }

        assertEquals(inviter.id, account.invitedBy)
        assertEquals(1, UserManager.getUser(app).bindInviteCode)
    }

    @Test
    fun aWrongInviteCodeShowsTheRefusalAndBindsNothing() {
        val screen = Robolectric.buildActivity(WriteInviteCodeActivity::class.java).setup().get()
        // A code the backend rejects, entered with no invite task in between.
        screen.findViewById<EditText>(R.id.et).setText("999999")
        screen.findViewById<View>(R.id.rl_submit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast())
        // The screen stays open and the cached user keeps bindInviteCode 0.
        assertFalse(screen.isFinishing)
        assertEquals(0, UserManager.getUser(app).bindInviteCode)
    }

    @Test
    fun myGoldShowsTheSevenDayRowOfTheSignDays() {
        account.signDays = 4
        account.lastSignDay = today
        account.doubleSignDate = today
        val screen = Robolectric.buildActivity(MyGoldActivity::class.java).setup().get()
        // Empty until the gold data arrives, so the wait ends when the page has drawn it.
        waitUntil { screen.getDataBinding().tvContinuityDays.text.isNotEmpty() }

        val days = with(screen.getDataBinding()) { listOf(includeDay1, includeDay2, includeDay3, includeDay4, includeDay5, includeDay6) }
            .map { it.root.findViewById<TextView>(R.id.tv_seize_gold_des).text.toString() }
        assertEquals("已连续签到4天", screen.getDataBinding().tvContinuityDays.text.toString())
        // Days 1 to 4 read as signed, and days 5 and 6 show their two-digit numbers.
        assertEquals(listOf("已签到", "已签到", "已签到", "已签到", "05", "06"), days)
    }

    @Test
    fun myGoldShowsAFullWeekWithTodaysTapOnItsLastSlot() {
        account.signDays = 7
        account.lastSignDay = today
        val screen = Robolectric.buildActivity(MyGoldActivity::class.java).setup().get()
        waitUntil { screen.getDataBinding().tvContinuityDays.text.isNotEmpty() }

        // With seven days signed, the separate day-7 text reads as signed.
        assertEquals("已签到", screen.getDataBinding().tvDay7Des.text.toString())
        // day 7 has no slot of its own: its double sign-in is taken on the sixth
        screen.getDataBinding().includeDay6.root.performClick()
        watchVideo(screen, LocalRewardActivity.DURATION_SECONDS + 1L)
        waitUntil { account.doubleSignDate == today }
        // Day 7's reward is 8888 points, credited here by the double alone from 0.
        assertEquals(8888, account.point)
    }
}
