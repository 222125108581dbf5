package com.jallenia.walke.ui.splash

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import app.dialog.DialogHelper
import app.ui.handlers.DelayedAction
import privacy.PrivacyAction
import splashad.SplashAdCallback

class SplashActivity : SplashAdLauncherActivity() {

    override fun getAdStyle(): Int {
        return 2
    }

    /**
     * The splash ad is shown only after the privacy dialog; declining reports false to the
     * callback instead of showing the ad.
     */
    override fun showSplashAd(showSplashAd: SplashAdCallback) {
        DialogHelper.showPrivacyDialog(
            activity = this@SplashActivity,
            isHad = true,
            isolationRequirements = true,
            onOK = PrivacyAction(showSplashAd, this@SplashActivity),
            onExit = {
                showSplashAd.onPrivacyResult(false)
            }
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun navigateToMain() {
        // Runs on the UI thread, so it can be called from any thread. The login page logs in (or
        // finds the stored token) and opens the main page; finish() keeps the splash off the back
        // stack.
        runOnUiThread {
            DelayedAction(1, this).run()
            finish()
        }
    }
}
