package com.jallenia.walke

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new App (which starts Koin) for every test but keeps Koin's global context
 * in its sandbox, so every test stops Koin after itself. Screens a test leaves open stay on the
 * default event bus, so the next test gets a fresh one.
 */
abstract class AppTest {
    @After
    fun stopKoinAfterTest() {
        stopKoin()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
