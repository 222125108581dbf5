package common

import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import com.cscm.union.R

/** The app's identity as the ad and tools SDKs are given it; read after Koin has started. */
object AppInfo {
    val adAppId: String get() = AppConfig2.appId
    var versionName: String? = ""
    val appName: String get() = AppContextHolder.get().getString(R.string.app_name)
    val appChannel: String get() = AppConfig2.channel
    val appType: String get() = AppConfig2.appClient
}
