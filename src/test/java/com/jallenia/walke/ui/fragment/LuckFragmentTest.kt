package com.jallenia.walke.ui.fragment

import android.os.Looper
import android.widget.TextView
import backend.Account
import backend.Backend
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
import user.UserManager

@RunWith(RobolectricTestRunner::class)
class LuckFragmentTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var account: Account

    @Before
    fun start() {
        UserManager.cachedUser = null
        account = Backend.start(app).newAccount("device-1")
        UserManager.saveToken(app, account.token)
    }

    @After
    fun stop() {
        Backend.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun withNoChanceLeftTheTabCountsDownToTheNextDraw() {
        // four draws made today, the free one among them, and the wait after the fourth running
        account.games.today().apply {
            wheelLeftToday = 6
            wheelChances = 0
            wheelWaitUntil = System.currentTimeMillis() + 600_000
            mobileFragment = 37
        }
        val host = Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        val luck = LuckFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, luck).commitNow()
        val chances = luck.binding.tvDes

        waitFor { chances.text.endsWith(" 后可抽奖") }
        assertTrue(chances.text.toString(), chances.text.matches(Regex("(10:00|09:[45]\\d) 后可抽奖")))
        assertEquals("37/100", luck.binding.tvProgress.text.toString())
    }
}
