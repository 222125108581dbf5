/*
 * Base for tests that need a signed-in tourist. Before each test it starts a fresh Backend,
 * registers a tourist for the subclass's device id through the real API, and saves the returned
 * token and user. After each test it stops the backend. until() lets subclasses wait for results
 * produced on other threads.
 */
package com.jallenia.walke

import android.app.Application
import android.os.Looper
import backend.Backend
import backend.BackendState
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserManager

/** A test on the backend stand-in with a tourist registered from [deviceId] signed in. */
abstract class TouristTest(private val deviceId: String) : AppTest() {
    protected val app: Application = RuntimeEnvironment.getApplication()
    protected lateinit var backend: BackendState

    @Before
    fun startBackendAndSignIn() {
        // Dropping the in-memory user before sign-in keeps a user from an earlier test from being
        // read.
        UserManager.cachedUser = null
        backend = Backend.start(app)
        // runBlocking makes setup wait for the registration. The cast fails setup outright if
        // registration did not succeed.
        val user = (runBlocking { execute { getApi().doRegisterTourist(hashMapOf("deviceId" to deviceId)) } } as Result.Success).data
        UserManager.saveToken(app, user.token)
        // Both the token and the whole user are saved, so code reading either one sees the same
        // tourist.
        UserManager.saveUser(app, user)
    }

    @After
    fun stopBackend() {
        Backend.stop()
    }

    /** Lets the main thread run until the condition holds (requests run on other threads). */
    protected fun until(condition: () -> Boolean) {
        // The wait gives up after 30 s. The final assert then fails the test rather than letting
        // it go on with the condition unmet.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
