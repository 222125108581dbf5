package appinit

import app.common.AdEventHandler
import app.common.AppInfoSource
import app.common.ConfigKeySource
import app.common.UserInfoSource
import app.data.AdReporter
import app.util.AppLog

/**
 * The app-wide parts App takes from Koin: the ad SDK's plug-ins. It is also the process's handler
 * of uncaught exceptions: it logs them and hands them on to the handler it replaced.
 */
class AppComponent(val adModules: AdModules) : Thread.UncaughtExceptionHandler {
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLog.logWarning("App", "uncaught exception in ${thread.name}: $throwable")
        previousHandler?.uncaughtException(thread, throwable)
    }

    class AdModules(
        val adIdProvider: ConfigKeySource,
        val userInfoProvider: UserInfoSource,
        val appInfoProvider: AppInfoSource,
        val adReporter: AdReporter,
        val adEventHandler: AdEventHandler
    )
}
