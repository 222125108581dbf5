/*
 * Logs splash ad events and runs onRendered or onFailure on the activity's UI thread. Both a show
 * failure and a close lead to onFailure.
 */
package ad.loader

import android.app.Activity

class SplashCallback(
    private val activity: Activity,
    private val onRendered: () -> Unit,
    private val onFailure: () -> Unit,
) : AdCallback {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLogs.logShow(ad, 0, 0)
        // runOnUiThread runs the lambda at once when already on the UI thread and otherwise posts
        // it.
        activity.runOnUiThread(onRendered)
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logShowFail(code, message)
        activity.runOnUiThread(onFailure)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        activity.runOnUiThread(onFailure)
    }
}
