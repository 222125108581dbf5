package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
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
        var next = shadowOf(screen).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(backend.accounts.last().token, UserManager.getToken(app))
        assertEquals(2, backend.accounts.size)
    }
}
