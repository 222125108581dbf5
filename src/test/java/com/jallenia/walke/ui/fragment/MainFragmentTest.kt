package com.jallenia.walke.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import app.step.StepDataManager
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.service.StepService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import user.UserManager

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
        val sensors = screen.app.getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        // The host binds the page to the app's own StepService.
        val intent = Intent(screen.app, StepService::class.java)
        val binder = Robolectric.buildService(StepService::class.java, intent).create().get().onBind(intent)
        shadowOf(screen.app as android.app.Application)
            .setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(screen.app, StepService::class.java), binder)
        val home = screen.show()

        // The counter counts since boot: the first reading is the base, the second adds 250.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1000f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(1250f)).build())

        screen.waitFor("the service's reply") { home.binding.tvTodayStepNum.text.toString() == "250" }
        assertEquals("0.15公里", home.binding.tvTodayStepCourse.text.toString())
        assertEquals(250, home.binding.scrollChartMain.stepValues.last())
        assertEquals("兑换125金币", home.binding.tvGetgold.text.toString())
    }

    @Test
    fun thePageShowsTheBannerAdAndTheJokeCard() {
        val home = screen.show()
        screen.waitFor("the banner") { HomeScreen.findText(home.binding.llAdContent, "广告") != null }
        assertTrue(HomeScreen.findText(home.binding.root.findViewById(R.id.flMainJoke), "笑话") != null)
    }

    @Test
    fun exchangingStepsAddsTheGoldTheBackendCreditsAndThePanelShowsIt() {
        StepDataManager.setSteps(screen.app, 1000)
        val home = screen.show()
        assertEquals("兑换500金币", home.binding.tvGetgold.text.toString())

        home.binding.tvGetgold.performClick()
        screen.watchVideo(through = false)

        val dialog = screen.dialog()
        assertEquals(600, screen.account.point)
        assertEquals(1000, screen.account.stepNumber)
        assertEquals(600, UserManager.getUser(screen.app).point)
        assertTrue(HomeScreen.text(dialog.window!!.decorView, R.id.tv_my_gold).startsWith("600≈"))
        assertEquals("继续努力", home.binding.tvGetgold.text.toString())
    }

    @Test
    fun withTooFewStepsTheButtonSaysKeepGoingAndSendsNothing() {
        StepDataManager.setSteps(screen.app, 60)
        val home = screen.show()
        assertEquals("继续努力", home.binding.tvGetgold.text.toString())

        home.binding.tvGetgold.performClick()
        screen.idle()
        assertEquals(0, screen.calls("receiveStepPoint"))
        assertEquals(null, shadowOf(screen.host).nextStartedActivity)
    }
}
