package com.jallenia.walke

import org.junit.After
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new App (which starts Koin) for every test but keeps Koin's global context
 * in its sandbox, so every test stops Koin after itself.
 */
abstract class AppTest {
    @After
    fun stopKoinAfterTest() {
        stopKoin()
    }
}
