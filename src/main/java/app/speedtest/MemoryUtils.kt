package app.speedtest

import android.app.ActivityManager
import android.content.Context
import com.jallenia.walke.App

object MemoryUtils {

    /**
     * Created on first access of this object, so App.appContext must already be set by then.
     */
    val activityManager =
        App.appContext
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
}
