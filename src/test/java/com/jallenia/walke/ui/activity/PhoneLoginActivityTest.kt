/*
 * Tests the phone login flow against the test backend. Before each test the in-memory user is
 * cleared and a tourist account for one device is saved as current. The chooser's phone row leads
 * to this screen. A bad number is refused locally; a good one gets a code and a countdown, and
 * entering that code switches the stored token to the account holding the number.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.walke.AppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class PhoneLoginActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun start() {
        UserManager.cachedUser = null
        backend = Backend.start(app)
        UserManager.saveToken(app, backend.newAccount("device-1").token)
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun theChooserPhoneRowOpensThePhoneLogin() {
        val chooser = Robolectric.buildActivity(ChooseLoginActivity::class.java).setup().get()
        chooser.findViewById<android.view.View>(R.id.rl_phone_login).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component?.className)
    }

    @Test
    fun sendingTheCodeTextsTheNumberAndStartsTheCountdownButAWrongNumberIsRefusedAndTheCodeLogsIntoThePhonesAccount() {
        val wrong = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        wrong.phoneEditText.setText("1380000123")
        wrong.getCodeTextView.performClick()
        // Ten digits fail the check before any request is made, so the toast is read without
        // waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        screen.phoneEditText.setText("13800001234")
        screen.getCodeTextView.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        // The countdown label reads 60S once the send request has answered.
        while (screen.getCodeTextView.text.toString() != "60S" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("60S", screen.getCodeTextView.text.toString())
        assertTrue(screen.codeEditText.hasFocus())
        // Only this number received a code; the refused one above never reached the backend.
        assertEquals(listOf("13800001234"), backend.smsCodes.keys.toList())

        // The phone's account is created on another device after the code was sent. The login must
        // therefore find it by number rather than keep device-1's account.
        val owner = backend.newAccount("device-2").apply { mobile = "13800001234" }
        screen.codeEditText.setText(backend.smsCodes.getValue("13800001234"))
        screen.loginLayout.performClick()
        // Reuses the earlier deadline, so both waits share one 30-second budget.
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(owner.token, UserManager.getToken(app))
    }
}
