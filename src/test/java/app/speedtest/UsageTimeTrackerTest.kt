/*
 * Checks canWithdraw's eight-minute rule. With no stored time and no session running, withdrawal
 * is refused. 420 000 ms (7 min) stored under total_use_time plus a session begun 60 s ago makes 8
 * min, and withdrawal is allowed.
 */
package app.speedtest

import android.content.Context
import com.jallenia.walke.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UsageTimeTrackerTest : AppTest() {
    @Test
    fun withdrawWaitsForEightMinutesOfUseWhetherOrNotASessionRuns() {
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
        UsageTimeTracker.sessionStartMillis = 0L
        assertFalse(UsageTimeTracker.canWithdraw())

        stored.edit().putLong("total_use_time", 420_000L).commit()
        UsageTimeTracker.sessionStartMillis = System.currentTimeMillis() - 60_000L
        assertTrue(UsageTimeTracker.canWithdraw())
    }
}
