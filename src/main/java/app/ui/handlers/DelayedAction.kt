/*
 * Runnable whose kind picks the action and fixes target's type: 0 starts the phone-login
 * countdown, 1 opens the splash login screen from the splash activity, and any other kind invokes
 * target as a zero-argument function.
 */
package app.ui.handlers

import android.content.Intent
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity

class DelayedAction(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as PhoneLoginActivity).startCountdown()
            1 -> {
                val it = target as SplashActivity
                it.startActivity(Intent(it, SplashLoginActivity::class.java))
            }
            // onAdShow 回调
            else -> (target as Function0<*>).invoke()
        }
    }
}
