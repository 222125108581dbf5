/*
 * Covers the personal page with a started test backend and a saved signed-in account. Logging out
 * leads to the main screen as a freshly created tourist. The phone row opens the phone login in
 * bind mode, and its code login stores the number on this same account. Backend.stop() runs after
 * each test.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.cscm.union.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest : AppTest() {
    @After
    fun stop() = Backend.stop()

    @Test
    fun logoutGoesOnAsANewTouristOnTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val backend = Backend.start(app)
        val account = backend.newAccount("personal-test").apply { mobile = "13800001234" }
        UserManager.saveToken(app, account.token)
        UserManager.saveUser(app, UserBean(token = account.token, valid = 1, bindMobile = 1))
        val screen = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.tv_login_out).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        // Logout creates a tourist account on the backend before moving on, so the next started
        // activity is polled for while the main looper runs.
        var next = shadowOf(screen).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(backend.accounts.last().token, UserManager.getToken(app))
        // The backend started with one account; logout added a second, and that account's token is
        // now the stored one.
        assertEquals(2, backend.accounts.size)
    }

    @Test
    fun thePageShowsTheUserAndItsPhoneRowBindsTheNumberWithTheTextedCode() {
        val app = RuntimeEnvironment.getApplication()
        val backend = Backend.start(app)
        val account = backend.newAccount("personal-bind")
        UserManager.saveToken(app, account.token)
        UserManager.saveUser(app, UserBean(token = account.token, valid = 1, nickname = "走路达人", inviteCode = "000001"))
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup()
        val screen = personal.get()
        assertEquals("走路达人", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("000001", screen.findViewById<TextView>(R.id.tv_code).text.toString())
        val phone = screen.findViewById<TextView>(R.id.tv_phone_status)
        // A new account has no mobile, so the row offers to bind one.
        assertEquals("去绑定", phone.text.toString())

        screen.findViewById<View>(R.id.rl_phone).performClick()
        // Pausing lets resume() later rerun the page's resume step, which the final check relies
        // on to refresh the phone status.
        personal.pause()
        // The login screen is built from the intent the phone row started, so it opens with the
        // bind title.
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("绑定手机号", login.findViewById<TextView>(R.id.tv_title).text.toString())
        // Presetting the backend's code for this number lets the login succeed without sending a
        // text first.
        backend.smsCodes["13800001234"] = "2468"
        login.phoneEditText.setText("13800001234")
        login.codeEditText.setText("2468")
        login.loginLayout.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (!login.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The number lands on the existing account rather than on a new one.
        assertEquals("13800001234", account.mobile)
        personal.resume()
        assertEquals("已绑定", phone.text.toString())
    }
}
