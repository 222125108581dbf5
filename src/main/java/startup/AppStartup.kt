package startup

import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import com.umeng.commonsdk.UMConfigure

/** Start-up work after the app's context is set: the analytics SDK's pre-initialisation. */
object AppStartup {
    fun init() {
        UMConfigure.preInit(AppContextHolder.get(), AppConfig2.umengKey, AppConfig2.channel)
    }
}
