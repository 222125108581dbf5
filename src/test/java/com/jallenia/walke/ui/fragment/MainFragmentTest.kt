/*
 * Tests the home page fragment under Robolectric through the HomeScreen helper, which opens the
 * host, plays videos, counts backend calls and polls. Each test sets steps, preferences or account
 * fields first, calls screen.show() to get the page, then clicks its views and waits on panel text
 * or backend account fields, since replies arrive asynchronously. Video-gated actions go through
 * watchVideo, whose through flag says whether the video plays to its end. The account starts at
 * 100 points, as the sums in the assertions show, and @Before marks today's start-up dialogs done
 * so they do not cover the page.
 */
package com.jallenia.walke.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import app.speedtest.UsageTimeTracker
import app.step.StepDataManager
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.SportRecordActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.service.StepService
import com.ralterix.android.tools.calendar.GregorianToDataActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.loan.LoanLibActivity
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.RaceActivity
import org.junit.After
import helper.AnimationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import user.UserManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest : AppTest() {
    private lateinit var screen: HomeScreen

    @Before
    fun start() {
        screen = HomeScreen()
        screen.todayDone()
    }

    @After
    fun stop() = screen.stop()

    @Test
    fun stepsTheSensorCountsReachThePanelAndTheChartThroughTheStepService() {
        // A step counter sensor is added to the shadow sensor manager, so the service finds one to
        // listen to.
        val sensors = screen.app.getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        // The host binds the page to the app's own StepService.
        val intent = Intent(screen.app, StepService::class.java)
        // The real StepService is created and its binder registered for the intent, so the page's
        // bindService resolves to this instance instead of failing.
        val binder = Robolectric.buildService(StepService::class.java, intent).create().get().onBind(intent)
        shadowOf(screen.app as android.app.Application)
            .setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(screen.app, StepService::class.java), binder)
        // The page is shown only after the sensor and binding exist, so it binds to a service that
        // already has its sensor.
        val home = screen.show()

        // The counter counts since boot: the first reading is the base, the second adds 250.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1000f)).build())
        // The second reading minus the base 1000 gives 250 steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1250f)).build())

        screen.waitFor("the service's reply") { home.binding.tvTodayStepNum.text.toString() == "250" }
        // 250 steps show as 0.15 km and as a 125 gold exchange, half a gold per step, as 1000
        // steps giving 500 confirms below.
        assertEquals("0.15公里", home.binding.tvTodayStepCourse.text.toString())
        assertEquals(250, home.binding.scrollChartMain.values.last())
        assertEquals("兑换125金币", home.binding.tvGetgold.text.toString())

        // the next reply redraws the panel; the exchange button keeps pulsing once
        val pulse = AnimationHelper.animators.getValue(home.binding.tvGetgold)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1300f)).build())
        // 1300 minus the base 1000 is 300.
        screen.waitFor("the next reply") { home.binding.tvTodayStepNum.text.toString() == "300" }
        assertSame(pulse, AnimationHelper.animators[home.binding.tvGetgold])
    }

    @Test
    fun thePageShowsTheBannerAdAndTheJokeCard() {
        val home = screen.show()
        screen.waitFor("the banner") { HomeScreen.findText(home.binding.llAdContent, "广告") != null }
        assertTrue(HomeScreen.findText(home.binding.root.findViewById(R.id.flMainJoke), "笑话") != null)
    }

    @Test
    fun exchangingStepsAddsTheGoldTheBackendCreditsAndThePanelShowsIt() {
        // Steps are stored before show, so the first render already offers 500 gold.
        StepDataManager.setSteps(screen.app, 1000)
        val home = screen.show()
        assertEquals("兑换500金币", home.binding.tvGetgold.text.toString())

        home.binding.tvGetgold.performClick()
        // Below the limit even an unfinished video lets the exchange through.
        screen.watchVideo(through = false)

        val dialog = screen.dialog()
        // The backend account and the locally stored user both reach 100 + 500, and the backend
        // records all 1000 steps as exchanged.
        assertEquals(600, screen.account.point)
        assertEquals(1000, screen.account.stepNumber)
        assertEquals(600, UserManager.getUser(screen.app).point)
        // The result dialog's gold text begins with the new total.
        assertTrue(HomeScreen.text(dialog.window!!.decorView, R.id.tv_my_gold).startsWith("600≈"))
        // With every step exchanged, the button falls back to the keep-going text.
        assertEquals("继续努力", home.binding.tvGetgold.text.toString())
    }

    @Test
    fun overTheLimitTheExchangeGoesThroughOnlyAfterAWholeVideo() {
        StepDataManager.setSteps(screen.app, 3000)
        val home = screen.show()
        home.binding.tvGetgold.performClick()
        // 3000 steps are over the limit, so an unfinished video only brings up the over-limit
        // offer.
        screen.watchVideo(through = false)

        val offer = screen.dialog()
        assertEquals("步数兑换超过限额", HomeScreen.text(offer.window!!.decorView, R.id.tv_title))
        // No exchange call is made before the full video.
        assertEquals(0, screen.calls("receiveStepPoint"))
        offer.findViewById<View>(R.id.tv_button).performClick()
        screen.watchVideo(through = true)
        screen.waitFor("the exchange") { screen.account.stepNumber == 3000 }
        // 3000 steps pay 1500 gold on top of the starting 100.
        assertEquals(100 + 1500, screen.account.point)
    }

    @Test
    fun withTooFewStepsTheButtonSaysKeepGoingAndSendsNothing() {
        // 60 steps are too few to exchange.
        StepDataManager.setSteps(screen.app, 60)
        val home = screen.show()
        assertEquals("继续努力", home.binding.tvGetgold.text.toString())

        home.binding.tvGetgold.performClick()
        screen.idle()
        assertEquals(0, screen.calls("receiveStepPoint"))
        // No activity starts, so no video is offered either.
        assertEquals(null, shadowOf(screen.host).nextStartedActivity)
    }

    @Test
    fun aCollectedGoldBubbleIsCreditedAndComesBackWhenItsTimerIsUp() {
        val home = screen.show()
        val bubble = home.binding.tvTopGold1
        // The bubble's text is "+N", and N is the gold it pays.
        val gold = bubble.text.toString().removePrefix("+").toInt()

        // The bouncing bubbles' frames would move the clock on by themselves (past the bubble's
        // 60 s timer while the reply is on its way): held (Robolectric lets go after the test),
        // only the test moves it.
        ShadowChoreographer.setPaused(true)
        bubble.performClick()
        screen.waitFor("the bubble to go and its gold to be stored", Duration.ofMillis(10)) {
            bubble.visibility == View.GONE && UserManager.getUser(screen.app).point == 100 + gold
        }
        // Both the backend account and the locally stored user hold the credit.
        assertEquals(100 + gold, screen.account.point)
        assertEquals(100 + gold, UserManager.getUser(screen.app).point)

        // Moving the clock 60 s, the bubble's timer, brings it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(bubble.isShown)
    }

    @Test
    fun afterFourBubblesABubbleIsCollectedOnlyAfterAVideo() {
        // A stored count of four collected bubbles makes the next one video-gated.
        screen.app.getSharedPreferences("random:clickCount", 0).edit().putInt("random:clickCount", 4).commit()
        val home = screen.show()
        val bubble = home.binding.tvTopGold1
        val gold = bubble.text.toString().removePrefix("+").toInt()

        bubble.performClick()
        screen.idle()
        // Nothing is sent until the video is watched.
        assertEquals(0, screen.calls("receiveRandomPoint"))
        screen.watchVideo(through = false)
        screen.waitFor("the bubble's gold") { screen.account.point == 100 + gold }
    }

    @Test
    fun theSevenStageRowShowsTheBackendsProgressAndClaimsTheCurrentStage() {
        // Two stages are already claimed, so the third is the current one.
        screen.account.continuityNumber = 2
        val home = screen.show()
        val stages = listOf(home.binding.seizeGoldItem1, home.binding.seizeGoldItem2, home.binding.seizeGoldItem3,
            home.binding.seizeGoldItem4, home.binding.seizeGoldItem5, home.binding.seizeGoldItem6, home.binding.seizeGoldItem7)
        fun states() = stages.map { HomeScreen.text(it.root, R.id.tv_seize_gold_des) }
        // The row is filled from the backend asynchronously, so the test waits for the current
        // stage's label.
        screen.waitFor("the barrier progress") { states()[2] == "可翻倍" }
        assertEquals(listOf("已领", "已领", "可翻倍", "4天", "5天", "6天", "7天"), states())

        // Only the current stage can be claimed, after its video.
        stages[3].root.performClick()
        stages[2].root.performClick()
        screen.watchVideo(through = true)
        screen.waitFor("the claim") { states()[3] == "可翻倍" }
        // The claim moves the count to 3, makes the fourth stage current and pays 2000.
        assertEquals(3, screen.account.continuityNumber)
        assertEquals(100 + 2000, screen.account.point)
    }

    @Test
    fun doubleGoldModeShowsTheTimeTheBackendLeavesIt() {
        // 90.5 s ahead shows 00:01:30; the extra half second keeps the display above 90 s while
        // the page renders.
        screen.account.doubleUntil = System.currentTimeMillis() + 90_500
        val home = screen.show()
        screen.waitFor("the double-mode time") { home.binding.tvStartDouble.text.startsWith("00:01:") }
    }

    @Test
    fun theDoubleGoldTileTurnsDoubleModeOnAfterItsVideoThenOnlySaysItIsOn() {
        val home = screen.show()
        home.binding.clPhone.performClick()
        screen.watchVideo(through = true)
        screen.waitFor("double mode") { home.binding.tvStartDouble.text.startsWith("00:") }
        // The locally stored user records double mode as started, and the backend reports time
        // left in it.
        assertEquals(1, UserManager.getUser(screen.app).startDoublePoint)
        assertTrue(screen.account.doubleLeftSeconds() > 0)

        // The second tap only shows a toast and starts no activity.
        Thread.sleep(2100) // the tile takes one tap in two seconds
        home.binding.clPhone.performClick()
        screen.idle()
        assertEquals("双倍金币模式已开启，赶紧赚金币吧~", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen.host).nextStartedActivity)
    }

    @Test
    fun theTurntableBubbleOpensTheClockInAfterItsVideo() {
        val home = screen.show()
        home.requireView().findViewById<View>(R.id.iv_top_turntable).performClick()
        screen.watchVideo(through = true)
        assertEquals(ClockInActivity::class.java.name, shadowOf(screen.host).nextStartedActivity.component?.className)
    }

    @Test
    fun theStepDataLabelFoldsAndUnfoldsTheChart() {
        val home = screen.show()
        // The first tap folds the chart and the label offers to unfold it.
        home.tv_data_detail.performClick()
        assertEquals("展开", home.tv_data_detail.text.toString())
        assertEquals(View.GONE, home.scrollChartView.visibility)

        // The wait outlasts the two-second tap throttle so the second tap is handled.
        Thread.sleep(2100)
        home.tv_data_detail.performClick()
        assertEquals("关闭", home.tv_data_detail.text.toString())
        assertEquals(View.VISIBLE, home.scrollChartView.visibility)
    }

    @Test
    fun theWithdrawCountdownEndsOnlyOnceTheUsageTimeIsReached() {
        val home = screen.show()
        // 5.5 s short of the usage time, a session starts (as the main screen starts one).
        screen.app.getSharedPreferences("total_use_time", 0).edit()
            .putLong("total_use_time", UsageTimeTracker.limitMillis - 5500).commit()
        UsageTimeTracker.sessionStartMillis = 0
        UsageTimeTracker.onAppStart()
        val started = System.currentTimeMillis()

        // The countdown shows 1 to 5 seconds left.
        screen.waitFor("the countdown") { home.binding.tvTimer.text.matches(Regex("00:0[1-5]后可提现0.3元")) }
        assertEquals(View.VISIBLE, home.binding.rlTimer.visibility)
        screen.waitFor("the end of the countdown") { home.binding.tvTimer.text == "请及时绑定微信提现0.3元" }
        // At least 2 s passed before the end text appeared, so the countdown ran on time and did
        // not end at once.
        assertTrue(System.currentTimeMillis() - started >= 2000)
    }

    @Test
    fun theWithdrawButtonAndTimerOpenWithdrawAndTheEarnRowOpensTheSportRecord() {
        val home = screen.show()
        // Each call takes the next started activity, so each assertion sees only the screen its
        // click opened.
        fun opened() = shadowOf(screen.host).nextStartedActivity?.component?.className
        home.binding.tvWithdraw.performClick()
        assertEquals(WithDrawActivity::class.java.name, opened())
        home.binding.rlTimer.performClick()
        assertEquals(WithDrawActivity::class.java.name, opened())
        home.binding.rlEarnWay.performClick()
        assertEquals(SportRecordActivity::class.java.name, opened())
    }

    @Test
    fun theStepRowOpensTheChartDetailAndATapOnTheChartClosesIt() {
        val home = screen.show()
        val chart = home.binding.scrollChartMain
        home.binding.llStepData.performClick()
        // Text and visibility are compared as one pair, so a failure shows both.
        assertEquals("关闭" to View.VISIBLE, home.binding.tvDataDetail.text.toString() to chart.visibility)
        chart.performClick()
        assertEquals("展开" to View.GONE, home.binding.tvDataDetail.text.toString() to chart.visibility)
        // the chart's close cleared the open flag, so the row opens it again
        home.binding.llStepData.performClick()
        assertEquals("关闭" to View.VISIBLE, home.binding.tvDataDetail.text.toString() to chart.visibility)
    }

    @Test
    fun theToolTilesOpenTheLoanCurrencyAndCalendarScreens() {
        val home = screen.show()
        // Each tile is clicked in order, and the activity it started is collected.
        val opened = listOf(home.binding.clMainFDJS, home.binding.clMainHLHS, home.binding.clMainBMI).map {
            it.performClick()
            shadowOf(screen.host).nextStartedActivity.component?.className
        }
        assertEquals(listOf(LoanLibActivity::class.java.name, CurrencyLibActivity::class.java.name,
            GregorianToDataActivity::class.java.name), opened)
    }

    @Test
    fun everyShortcutTileShowsTheWordOfWhatItOpensAndHasRoomToBeTapped() {
        val b = screen.show().binding
        val words = mapOf(b.clMainZWDK to "早晚打卡", b.clMainZYD to "赚金币", b.clMainDBS to "达标赛", b.clMainXYZP to "幸运转盘",
            b.clMainFDJS to "房贷计算", b.clMainHLHS to "汇率换算", b.clMainBMI to "万年历", b.ivPhoneLottery to "抽奖")
        for ((tile, word) in words) {
            // A tile passes only if it has been laid out with width and its word is shown inside
            // it.
            assertTrue(word, tile.width > 0 && HomeScreen.findText(tile, word)?.isShown == true)
        }
    }

    @Test
    fun theClockInAndRaceTilesOpenTheirScreensAfterAVideo() {
        val home = screen.show()
        // Both tiles open their screens only after a full video.
        home.binding.clMainZWDK.performClick()
        screen.watchVideo(through = true)
        assertEquals(ClockInActivity::class.java.name, shadowOf(screen.host).nextStartedActivity.component?.className)
        home.binding.clMainDBS.performClick()
        screen.watchVideo(through = true)
        assertEquals(RaceActivity::class.java.name, shadowOf(screen.host).nextStartedActivity.component?.className)
    }
}
