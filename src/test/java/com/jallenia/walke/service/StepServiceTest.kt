/*
 * Tests StepService through Robolectric's sensor and notification shadows. It covers the
 * foreground notification's text and how step-counter readings are added to today's steps. The
 * counter's readings count up from boot. The service therefore compares each reading with the last
 * one kept, starting from the last_total_step preference, and adds only the difference. A reading
 * below the last one is counted whole.
 */
package com.jallenia.walke.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import app.step.StepDataManager
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class StepServiceTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow reaches the listeners registered on the app's sensor manager, which is where the
     * bound service listens.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * Robolectric creates this sensor, and only the test that needs it adds it to the manager.
     */
    private val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)

    /** The step counter reports its reading since boot to the bound service. */
    private fun counterReads(steps: Int) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(steps.toFloat())).build())

    @Test
    fun theForegroundNotificationShowsTodaysSteps() {
        StepDataManager.setSteps(app, 100)

        // create() followed by startCommand() is the start that puts the service in the
        // foreground.
        val service = Robolectric.buildService(StepService::class.java).create().startCommand(0, 1).get()
        // The notification is read back from the notification manager by the same id the service
        // used for its foreground notification.
        assertEquals(110, shadowOf(service).lastForegroundNotificationId)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110).extras
        assertEquals("[通知]您的100元现金奖励已到账，请及时领取～", shown.getString(Notification.EXTRA_TITLE))
        // The text carries the 100 steps that were set before the service started.
        assertEquals("今日步数100步", shown.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun theCountersStepsAddUpAndAreKeptOverAReboot() {
        sensors.addSensor(counter)
        // commit() writes synchronously, so the service sees 1200 as the previous reading.
        app.getSharedPreferences("last_total_step", Context.MODE_PRIVATE).edit().putInt("last_total_step", 1200).commit()
        StepDataManager.setSteps(app, 500)
        // onBind is called by hand to bind the service, as a client would.
        Robolectric.buildService(StepService::class.java).create().get().onBind(Intent())

        // 1250 − 1200 = 50 new steps, on top of the 500 already stored.
        counterReads(1250)
        assertEquals(550, StepDataManager.getSteps(app))
        // after a reboot the counter starts again from 0
        counterReads(300)
        assertEquals(850, StepDataManager.getSteps(app))
        // 310 − 300 = 10, which shows the kept reading was updated to 300.
        counterReads(310)
        assertEquals(860, StepDataManager.getSteps(app))
    }
}
