/*
 * Logs each countdown tick as whole seconds left under the splash tag; integer division turns 4999
 * ms into 4.
 */
package ad.splash

import app.util.AppLog

class SplashTickLogger : (Long) -> Unit {

    override fun invoke(p1: Long) {
        AppLog.logInfo("CJAdSdk.AdLoad.Splash", "Splash tick left ${p1.div(1000)} s.")
    }

    companion object {
        val instance = SplashTickLogger()
    }
}
