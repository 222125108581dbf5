/*
 * Tests the settings screen against a fresh test backend, with the in-memory user cleared first. A
 * guest sees no account rows but can clear the cache and open the privacy page. A phone-signed-in
 * user can log out or cancel the account, and each path ends on the main screen with a newly
 * created tourist stored as current. signedIn() sets up that user, and nextScreen() waits for the
 * navigation that follows the backend request.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
import app.config.AgreementUrls
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun start() {
        UserManager.cachedUser = null
        backend = Backend.start(app)
    }

    @After
    fun stop() = Backend.stop()

    /** A user who logged in with a phone number, so the account controls show. */
    private fun signedIn(): backend.Account {
        val account = backend.newAccount("setting-test").apply { mobile = "13800001234" }
        UserManager.saveToken(app, account.token)
        UserManager.saveUser(app, UserBean(token = account.token, valid = 1))
        return account
    }

    /** Lets the main thread run until the screen has started the next one. */
    private fun nextScreen(from: android.app.Activity): String? {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first started activity's class name as soon as one appears; null means
            // nothing started within 30 seconds.
            shadowOf(from).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aGuestSeesNoAccountRowsClearCacheShowsClearSuccessAndThePrivacyRowOpensThePolicy() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // With no saved user, all three account rows are hidden.
        for (row in listOf(R.id.rl_personal, R.id.tv_login_out, R.id.tv_zhuxiao)) {
            assertEquals(View.GONE, screen.findViewById<View>(row).visibility)
        }
        screen.findViewById<View>(R.id.rl_clear_cache).performClick()
        // The cache toast appears on the tap itself, without any looper idling.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.rl_yinsi).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page gets its address through the url extra, and it must equal the value
        // AgreementUrls builds.
        assertEquals(AgreementUrls.privacyPolicyUrl(), page.getStringExtra("url"))
    }

    @Test
    fun logoutGoesOnAsANewTouristOnTheMainScreen() {
        val account = signedIn()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_login_out).performClick()

        assertEquals(MainActivity::class.java.name, nextScreen(screen))
        // One account comes from signedIn(), plus the tourist created on logout.
        assertEquals(2, backend.accounts.size)
        assertEquals(backend.accounts.last().token, UserManager.getToken(app))
        // The stored token has moved away from the signed-in account.
        assertFalse(account.token == UserManager.getToken(app))
    }

    @Test
    fun cancellingTheAccountDeletesItAfterTheConfirmDialogAndTheNewTouristGetsAnIdOfItsOwn() {
        val account = signedIn()
        // A second account exists so the new tourist's id can be checked against more than the
        // deleted one.
        val other = backend.newAccount("other-device")
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tv_zhuxiao).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The confirming action is the dialog button with id must_dialog_cancle_any.
        confirm.findViewById<View>(R.id.must_dialog_cancle_any).performClick()

        assertEquals(MainActivity::class.java.name, nextScreen(screen))
        // The cancelled account is removed from the backend, not just logged out.
        assertFalse(account in backend.accounts)
        val tourist = backend.accounts.last()
        assertEquals(tourist.token, UserManager.getToken(app))
        // The tourist's id is new: it reuses neither the deleted account's id nor the other
        // device's.
        assertFalse(tourist.id == other.id || tourist.id == account.id)
    }
}
