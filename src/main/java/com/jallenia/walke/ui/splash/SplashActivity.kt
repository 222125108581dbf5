package com.jallenia.walke.ui.splash

import android.content.Intent
import com.jallenia.walke.ui.main.MainActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import app.dialog.DialogHelper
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
        // Runs on the UI thread, so it can be called from any thread; finish() keeps the splash
        // off the back stack.
        runOnUiThread {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
