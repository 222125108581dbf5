/*
 * Tests the network layer against the local Backend, covering the tourist login in SplashViewModel
 * and the results execute() gives for success, a server refusal and an unreachable server. start()
 * clears the cached user and starts a fresh Backend. Each test inspects that backend's accounts
 * and recorded calls, and stop() shuts it down.
 */
package com.jallenia.base.data.net

import com.jallenia.walke.AppTest
import android.os.Looper
import com.jallenia.walke.ui.splash.SplashViewModel
import backend.Backend
import backend.BackendState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class ApiRequestTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun start() {
        // Clears the in-memory user so that no user from an earlier test is used.
        UserManager.cachedUser = null
        backend = Backend.start(app)
    }

    @After
    fun stop() {
        Backend.stop()
    }

    @Test
    fun touristLoginStoresTheTokenAndUserTheBackendIssued() {
        var done = false
        SplashViewModel().login({ done = true }, {})
        // The loop idles the main looper so that work posted there runs, and gives up after 30 s.
        // A timeout then shows up as a failure in single() or the asserts below.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() also proves that the login registered exactly one account.
        val account = backend.accounts.single()
        assertEquals(account.token, UserManager.getToken(app))
        assertEquals(account.token, UserManager.getUser(app).token)
    }

    @Test
    fun requestsCarryEncryptedFieldsAndTheStoredToken() = runBlocking {
        val registered = execute { getApi().doRegisterTourist(hashMapOf("deviceId" to "device-1")) }
        val user = (registered as Result.Success).data
        // The server decrypts every field but the plain ones with the request key, or refuses.
        assertEquals("device-1", backend.accounts.single().deviceId)
        assertEquals(backend.accounts.single().token, user.token)

        UserManager.saveToken(app, user.token)
        // The points are changed on the server after registration, so the value read back must
        // come from the new request.
        backend.accounts.single().point = 12345
        val points = execute { getApi().pointInfo(HashMap()) } as Result.Success
        assertEquals(12345, points.data.point)
        // Money is points divided by 10000: 12345 points gives 1.2345.
        assertEquals(1.2345f, points.data.money)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The last recorded call carried the installed package's versionName in its version field.
        assertEquals(version, backend.calls.last().fields["version"])
    }

    @Test
    fun aRefusedRequestIsAFailureWithTheServersMessage() = runBlocking {
        val result = execute { getApi().doubleInfo(HashMap()) }
        // This test saves no token, so the server refuses the request. Its message comes back as a
        // Failure and not as an Error.
        assertEquals(Result.Failure("登录已失效，请重新登录"), result)
    }

    @Test
    fun anUnreachableServerIsAnError() = runBlocking {
        // Stopping the backend first makes the connection itself fail. That is an Error, which is
        // a different result from the server-side Failure above.
        Backend.stop()
        val result = execute { getApi().barrierProgress(HashMap()) }
        assertTrue(result is Result.Error)
    }
}
