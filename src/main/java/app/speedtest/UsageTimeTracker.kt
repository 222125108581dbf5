/*
 * Tracks how long the app has been used. The current session's start is kept in memory and the
 * running total in the total_use_time preferences. canWithdraw adds the stored total to the live
 * session and compares the sum with limitMillis, and saveUsageTime folds the session into the
 * stored total.
 */
package app.speedtest

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import app.dialog.AppContextHolder
import event.UsageEvent
import org.greenrobot.eventbus.EventBus

object UsageTimeTracker {

    /**
     * 0 means no session is being timed.
     */
    var sessionStartMillis: Long = 0L

    // 提现所需累计使用时长：8 分钟
    var limitMillis: Long = 480000L

    /**
     * 首次调用时记录 sessionStartMillis 并标记已启动，随后发送粘性 UsageEvent
     */
    fun onAppStart() {
        if (sessionStartMillis == 0L) {
            sessionStartMillis = System.currentTimeMillis()

            val prefs = AppContextHolder.context().getSharedPreferences("has_start", Context.MODE_PRIVATE)
            prefs.edit { putBoolean("has_start",true) }
        }
        // Posted sticky on every call, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(UsageEvent())
    }

    /**
     * 已在计时或已有累计使用时长时，将 sessionStartMillis 重置为当前时间
     */
    fun startSessionTimer() {
        // When no session is being timed and nothing is stored yet, the session stays unstarted,
        // so canWithdraw counts it as zero.
        if (sessionStartMillis == 0L) {
            val startHasStart = AppContextHolder.context().getSharedPreferences("total_use_time", Context.MODE_PRIVATE).getLong("total_use_time", 0)
            if (startHasStart > 0)
                sessionStartMillis = System.currentTimeMillis()
            return
        }
        // Resetting the start drops the time since the previous start unless saveUsageTime ran
        // first.
        sessionStartMillis = System.currentTimeMillis()
    }

    /**
     * 计算当前是否已满足提现所需的使用时长。
     *
     * @return true 表示已满足所需时长，可以提现；false 表示尚未满足
     */
    fun canWithdraw(): Boolean {
        val totalMs =  limitMillis
        // No session started yet counts as no time in this session.
        val sessionMs = if (sessionStartMillis == 0L) 0L else System.currentTimeMillis() - sessionStartMillis
        val storedMs = AppContextHolder.context()
            .getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
            .getLong("total_use_time", 0L)
        // Example: 300000 ms stored plus a 180000 ms session reaches the 480000 ms limit, so the
        // result is true.
        val can = (storedMs + sessionMs) >= totalMs
        Log.e("usage", "canWithDraw() -> $can" + " limit:" +  totalMs)
        return can
    }

    fun saveUsageTime() {
        if (sessionStartMillis == 0L) return

        val prefs = AppContextHolder.context()
            .getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
        val sessionMs = System.currentTimeMillis() - sessionStartMillis
        val oldTotal = prefs
            .getLong("total_use_time", 0L)
        // Example: 120000 ms stored plus a 60000 ms session stores 180000 ms.
        val newTotal = oldTotal + sessionMs
        prefs.edit { putLong("total_use_time", newTotal) }
    }
}
