/*
 * For mode 0, tears down the session after an account is removed; any other mode releases the ad
 * callbacks. The held object is cast to SettingActivity or AdCallbackRegistry to match the mode.
 */
package app.ui.handlers

import android.content.Intent
import ad.loader.AdCallbackRegistry
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.main.MainActivity
import app.user.ActivityStack
import app.dialog.MmkvStore

// mode: 0 注销后清理登录数据并回到主页, 其他 释放广告回调
class LogoutRedirect(
    val mode: Int,
    val javaClass: Any
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Other screens are finished and the stored signInfo is reset to 0 before
                // MainActivity is started from the settings screen.
                ActivityStack.finishAll()
                MmkvStore.putValue("signInfo", 0L)

                val context = javaClass as SettingActivity
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            else -> (javaClass as AdCallbackRegistry).release()
        }
    }
}
