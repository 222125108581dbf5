/*
 * Follows a WeChat login response through WXEntryActivity to the backend and back to the personal
 * page. start registers a tourist through the API and stores its token and user. authResponse
 * packs a successful SendAuth response into the Intent that the SDK's channel starts. The test
 * waits for the entry screen to finish, then checks the account and the personal page's binding
 * status.
 */
package com.jallenia.walke.wxapi

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import backend.Backend
import backend.BackendState
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.cscm.union.R
import com.jallenia.walke.AppTest
import com.jallenia.walke.ui.activity.PersonalActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendState

    @Before
    fun start() {
        UserManager.cachedUser = null
        backend = Backend.start(app)
        // runBlocking lets the registration finish before any test runs, and the cast fails the
        // setup if the call did not succeed.
        val tourist = runBlocking { execute { api.doRegisterTourist(hashMapOf("deviceId" to "d1")) } as Result.Success }
        UserManager.saveToken(app, tourist.data.token)
        UserManager.saveUser(app, tourist.data)
    }

    @After
    fun stop() = Backend.stop()

    /** The Intent WeChat sends back after the user authorised the app, through the SDK's own channel. */
    private fun authResponse(code: String): Intent {
        // errCode 0 is the SDK's success code, and the code value is what the backend stores as
        // the account's wechat field.
        val resp = SendAuth.Resp().apply { errCode = 0; this.code = code; state = "person" }
        val bundle = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=wx0000000000000000"
            this.bundle = bundle
        })
        // MMessageActV2.send starts an activity, which Robolectric records instead of launching,
        // and that Intent is returned.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anAuthResponseBindsWechatAndThePersonalPageShowsIt() {
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup()
        val status = personal.get().findViewById<TextView>(R.id.tv_wechat_status)
        assertEquals("去绑定", status.text.toString())
        // The page is paused here and resumed after the binding, when its status text is read
        // again.
        personal.pause()

        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, authResponse("auth-1")).setup().get()
        // Idles the main looper for up to 30 s of wall-clock time while the backend answers, until
        // the entry screen finishes.
        val deadline = System.currentTimeMillis() + 30_000
        while (!entry.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(entry.isFinishing)
        assertEquals("auth-1", backend.accounts.single().wechat)

        personal.resume()
        assertEquals("已绑定", status.text.toString())
    }
}
