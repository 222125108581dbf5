package com.jallenia.walke

import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new App (which starts Koin) for every test but keeps Koin's global context
 * in its sandbox, so every test stops Koin after itself. The default EventBus is kept there too:
 * it is dropped after every test, so the pages a test left open no longer receive the next test's
 * events.
 */
abstract class AppTest {
    @After
    fun stopKoinAfterTest() {
        stopKoin()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
