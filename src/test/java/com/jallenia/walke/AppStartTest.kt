/*
 * Checks that the App built by the Robolectric runner sets up its settings, its key-value store, a
 * time-change receiver, its crash handler and a fixed font scale. The test registers itself on the
 * default EventBus to count the StepsEvent posts the broadcast causes.
 */
package com.jallenia.walke

import android.content.Intent
import android.os.Looper
import app.dialog.AppConfig2
import app.dialog.MmkvStore
import appinit.AppComponent
import event.StepsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    /**
     * Counted by onSteps, but only while this test is registered on the bus.
     */
    private var stepsEvents = 0

    @Subscribe
    fun onSteps(event: StepsEvent) {
        stepsEvents++
    }

    @Test
    fun appStartsWithItsSettingsStoreReceiverAndCrashHandler() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        // AppConfig2's host and request key must match the host.properties asset.
        val settings = Properties().apply { app.assets.open("host.properties").use { load(it) } }
        assertEquals(settings.getProperty("host"), AppConfig2.host)
        assertEquals(settings.getProperty("requestKey"), AppConfig2.requestKey)

        MmkvStore.putValue("started", true)
        assertEquals(true, MmkvStore.getValue("started", false))

        EventBus.getDefault().register(this)
        try {
            // A time-change broadcast must lead to exactly one StepsEvent once the main looper has
            // run.
            app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, stepsEvents)
        } finally {
            // Unregistering in finally keeps this instance off the bus even when an assertion
            // fails.
            EventBus.getDefault().unregister(this)
        }

        // The crash handler must be the same AppComponent instance that Koin holds, so Koin has to
        // be running at this point.
        assertSame(GlobalContext.get().get<AppComponent>(), Thread.getDefaultUncaughtExceptionHandler())

        // the system's font size does not resize the app's text
        RuntimeEnvironment.setFontScale(1.5f)
        assertEquals(1f, app.resources.configuration.fontScale)
    }
}
