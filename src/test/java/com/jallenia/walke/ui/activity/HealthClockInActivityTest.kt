/*
 * Drives the health clock-in screen against the test backend. An account already holding clock-ins
 * for the two previous days opens the screen, which stores today's clock-in at once and shows a
 * reward dialog. The on-screen day count stays at the earlier total until the reward flow is
 * finished. Every wait goes through until with a condition, and each check reads the backend
 * account's state directly.
 */
package com.jallenia.walke.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.BackendState
import com.cscm.union.R
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.TouristTest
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
import org.robolectric.shadows.ShadowDialog
import user.UserManager
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HealthClockInActivityTest : TouristTest("health") {
    private fun text(screen: HealthClockInActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun opensWithTheDaysSoFarClocksTodayInAndCountsItOnceTheRewardIsTaken() {
        val account = backend.accounts.single()
        account.healthClockInDays.addAll(listOf(LocalDate.now().minusDays(2), LocalDate.now().minusDays(1)))
        val screen = Robolectric.buildActivity(HealthClockInActivity::class.java).setup().get()

        // Both conditions must hold together. The label still reads two days while the reward
        // dialog is up, even though today's clock-in is already stored (size 3 below) and its 100
        // gold added.
        until { text(screen, R.id.tv_clock_in_days) == "已积累打卡2天" && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("002", text(screen, R.id.tv_days))
        assertEquals(3, account.healthClockInDays.size)
        assertEquals(100, account.point)

        // the reward's double button takes the same gold again
        val reward = ShadowDialog.getLatestDialog()
        reward.findViewById<View>(R.id.fl_button).performClick()
        // After the double tap the account holds 100 + 100 = 200, and a different dialog has
        // replaced the reward one; that newer dialog is the one closed next.
        until { account.point == 200 && ShadowDialog.getLatestDialog() != reward }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        // Only after closing does the label move to three days. The stored day list stays at 3, so
        // the doubled reward added no extra clock-in.
        until { text(screen, R.id.tv_clock_in_days) == "已积累打卡3天" }
        assertEquals("003", text(screen, R.id.tv_days))
        assertEquals(3, account.healthClockInDays.size)

        screen.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
