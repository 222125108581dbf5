package com.jallenia.walke.service

import android.app.Notification
import android.app.NotificationManager
import app.step.StepDataManager
import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StepServiceTest : AppTest() {
    @Test
    fun theForegroundNotificationShowsTodaysSteps() {
        val app = RuntimeEnvironment.getApplication()
        StepDataManager.setSteps(app, 100)

        val service = Robolectric.buildService(StepService::class.java).create().startCommand(0, 1).get()
        assertEquals(110, shadowOf(service).lastForegroundNotificationId)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(110).extras
        assertEquals("[通知]您的100元现金奖励已到账，请及时领取～", shown.getString(Notification.EXTRA_TITLE))
        assertEquals("今日步数100步", shown.getString(Notification.EXTRA_TEXT))
    }
}
