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
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())

        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        screen.phoneEditText.setText("13800001234")
        screen.getCodeTextView.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (screen.getCodeTextView.text.toString() != "60S" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("60S", screen.getCodeTextView.text.toString())
        assertTrue(screen.codeEditText.hasFocus())
        assertEquals(listOf("13800001234"), backend.smsCodes.keys.toList())

        val owner = backend.newAccount("device-2").apply { mobile = "13800001234" }
        screen.codeEditText.setText(backend.smsCodes.getValue("13800001234"))
        screen.loginLayout.performClick()
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(owner.token, UserManager.getToken(app))
    }

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Asks for a code for the number on the screen, types it in and taps the login row. */
    private fun submitWithTheTextedCode(screen: PhoneLoginActivity, mobile: String) {
        screen.phoneEditText.setText(mobile)
        screen.getCodeTextView.performClick()
        until { backend.smsCodes.containsKey(mobile) }
        screen.codeEditText.setText(backend.smsCodes.getValue(mobile))
        screen.loginLayout.performClick()
        until { screen.isFinishing }
    }

    @Test
    fun theTextedCodeLogsInAndFromThePersonalPageBindsTheNumber() {
        val account = backend.accounts.single()
        submitWithTheTextedCode(Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get(), "13800001234")
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13800001234", account.mobile)
        assertEquals(account.token, UserManager.getToken(app))

        val other = backend.newAccount("device-2")
        UserManager.saveToken(app, other.token)
        val bind = Robolectric.buildActivity(PhoneLoginActivity::class.java,
            android.content.Intent(app, PhoneLoginActivity::class.java).putExtra("from", 1)).setup().get()
        assertEquals("绑定手机号", bind.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        submitWithTheTextedCode(bind, "13900005678")
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13900005678", other.mobile)
    }
}
