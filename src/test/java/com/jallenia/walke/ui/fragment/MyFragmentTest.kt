/*
 * Checks the profile tab of MainActivity under Robolectric against a backend started for each test
 * with Backend.start. Setup clears the cached user, agrees to privacy, grants activity recognition
 * and stores the preferences that mark today's red-packet and sign-in dialogs handled. Tests that
 * need a user register or log in through the api with execute and save the token and user with
 * UserManager before the tab opens. profileTab builds MainActivity, taps the fourth bottom item
 * and returns the activity with the single MyFragment's view; stop destroys that activity before
 * stopping the backend.
 */
package com.jallenia.walke.ui.fragment

import android.content.ClipboardManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.main.MainActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.tools.date.CountdownFragment
import com.ralterix.android.tools.widget.today.TodayHistoryFragment
import date.DateHelper
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun start() {
        // Cleared so a user cached by an earlier test is not shown.
        UserManager.cachedUser = null
        backend = Backend.start(app)
        // today's start-up dialogs of the home tab already seen
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        app.getSharedPreferences("redPacket:close", 0).edit().putInt("redPacket:close", 1).commit()
        app.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", DateHelper.today()).commit()
    }

    private var main: ActivityController<MainActivity>? = null

    /** The main screen with its profile tab clicked; closed after the test (its home page leaves the event bus). */
    private fun profileTab(): Pair<MainActivity, View> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = main!!.get()
        // Index 3 is the fourth bottom item; idling lets the tab's fragment attach before it is
        // looked up.
        screen.getBinding().llBottom.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one MyFragment is attached.
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().requireView()
    }

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        Backend.stop()
    }

    @Test
    fun theProfileTabShowsTheSignedInUserAndItsBannerCopiesTheInviteCodeAndItsAvatarOpensThePersonalPage() {
        runBlocking {
            // A tourist is registered first and its token saved, so the points change and the
            // login below belong to that account.
            val tourist = execute { api.doRegisterTourist(hashMapOf("deviceId" to "d1")) } as Result.Success
            UserManager.saveToken(app, tourist.data.token)
            // 12345 points are shown with a thousands separator as "12,345".
            backend.accounts.single().point = 12345
            execute { api.getMobileCode(hashMapOf("mobile" to "13800001234")) }
            // The backend records the SMS code it sent; getValue throws if no code went to that
            // number.
            val code = backend.smsCodes.getValue("13800001234")
            val user = execute { api.smsLogin(hashMapOf("mobile" to "13800001234", "code" to code)) } as Result.Success
            // Saving the logged-in user before the tab opens makes it render the logged-in layout.
            UserManager.saveUser(app, user.data)
        }
        val (main, page) = profileTab()

        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_login).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_not_login).visibility)
        // The phone number is shown masked, with its middle four digits starred.
        assertEquals("138****1234", page.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("邀请码：000001", page.findViewById<TextView>(R.id.tv_invite_code).text.toString())
        assertEquals("12,345", page.findViewById<TextView>(R.id.tv_before_total_income).text.toString())
        // The banner ad arrives off the main thread, so the loop idles and sleeps 20 ms until the
        // ad's label shows or 30 s pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (HomeScreen.findText(page.findViewById(R.id.ll_ad_content), "广告") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(HomeScreen.findText(page.findViewById(R.id.ll_ad_content), "广告") != null)

        page.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals("000001", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // a user with a phone number gets the personal page from the avatar
        while (shadowOf(main).nextStartedActivity != null) Unit
        page.findViewById<View>(R.id.iv_head).performClick()
        assertEquals(PersonalActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theProfileTabKeepsOneHistoryAndOneCountdownWhenItComesBack() {
        profileTab()
        // Pausing and resuming the host must not add a second history or countdown child fragment.
        main!!.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val children = main!!.get().supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().childFragmentManager.fragments
        assertEquals(1, children.filterIsInstance<TodayHistoryFragment>().size)
        assertEquals(1, children.filterIsInstance<CountdownFragment>().size)
    }

    @Test
    fun theSettingsIconOpensSettingsAndTheUserNameThePersonalPage() {
        val tourist = runBlocking { execute { api.doRegisterTourist(hashMapOf("deviceId" to "d2")) } } as Result.Success
        UserManager.saveToken(app, tourist.data.token)
        // The tourist is saved as the user with no phone number, so the avatar leads to login.
        UserManager.saveUser(app, tourist.data)
        val (main, page) = profileTab()

        page.findViewById<View>(R.id.iv_setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        page.findViewById<View>(R.id.tv_user_name).performClick()
        assertEquals(PersonalActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // a tourist's avatar asks to log in
        page.findViewById<View>(R.id.iv_head).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theProfileTabsLoginWithdrawFeedbackAndContactEntriesOpenTheirScreens() {
        val (main, page) = profileTab()
        // Empties the queue of activities started while the tab opened.
        while (shadowOf(main).nextStartedActivity != null) Unit

        page.findViewById<View>(R.id.tv_login).performClick()
        assertEquals(PhoneLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        page.findViewById<View>(R.id.tv_withdraw).performClick()
        assertEquals(WithDrawActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        page.findViewById<View>(R.id.llMyFeedback).performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        page.findViewById<View>(R.id.tv_contact).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        // The copy button closes the contact dialog and puts the number on the clipboard.
        assertEquals(false, dialog.isShowing)
        assertEquals("已复制客服QQ到剪贴板", ShadowToast.getTextOfLatestToast())
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("123456789", clip.getItemAt(0).text.toString())
    }
}
