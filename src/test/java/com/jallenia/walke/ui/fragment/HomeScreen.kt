package com.jallenia.walke.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Account
import backend.Backend
import backend.BackendState
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import date.DateHelper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import user.UserManager

/**
 * The home tab for tests: a signed-in user on the backend stand-in, and the page shown in a
 * screen of the app (MainActivity is not in the build yet).
 */
class HomeScreen {
    val app: Context = RuntimeEnvironment.getApplication()
    val backend: BackendState = Backend.start(app)
    val account: Account = backend.newAccount("home-test")
    lateinit var host: Activity
    private var hostController: ActivityController<RaceRuleActivity>? = null
    lateinit var home: MainFragment

    init {
        UserManager.cachedUser = null
        UserManager.saveToken(app, account.token)
        account.point = 100
        UserManager.saveUser(app, UserBean(token = account.token, point = 100, stepSalt = account.stepSalt))
        AdLocalCache.setPrivacyAgree(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /** Today's start-up dialogs already seen: the red packet opened, today signed in. */
    fun todayDone() {
        app.getSharedPreferences("redPacket:close", 0).edit().putInt("redPacket:close", 1).commit()
        app.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", DateHelper.today()).commit()
        account.signDays = 1
        account.lastSignDay = DateHelper.today()
    }

    fun show(): MainFragment {
        hostController = Robolectric.buildActivity(RaceRuleActivity::class.java).setup()
        host = hostController!!.get()
        home = MainFragment()
        (host as RaceRuleActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        idle()
        return home
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Lets the main thread run until the condition holds (requests and timers run elsewhere),
     * moving the clock on by [step] each round when one is given.
     */
    fun waitFor(what: String, step: Duration? = null, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            if (step == null) idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** Plays the reward video the page just started, through to its end or left early. */
    fun watchVideo(through: Boolean) = watchVideo(host, through)

    fun calls(path: String) = backend.calls.count { it.path == path }

    /** The dialog on top, once it is showing. */
    fun dialog(): Dialog {
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Closes the page (it leaves the event bus) and stops the backend. */
    fun stop() {
        hostController?.pause()?.stop()?.destroy()
        Backend.stop()
    }

    companion object {
        /** Plays the reward video the screen just started, through to its end or left early. */
        fun watchVideo(from: Activity, through: Boolean = true) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(LocalRewardActivity::class.java.name, intent.component?.className)
            val video = Robolectric.buildActivity(LocalRewardActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(if (through) LocalRewardActivity.DURATION_SECONDS + 1L else 2L))
            findText(video.window.decorView, "关闭")!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun findText(view: View, text: String): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
            else -> null
        }

        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    }
}
