/*
 * Maps ad events onto two UI-thread callbacks. A successful show runs onShown, while both a show
 * failure and a close run onFailed. Clicks are only logged.
 */
package ad.loader

import android.app.Activity

class AdUiCallbacks(
  private val activity: Activity,
  private val onShown: () -> Unit,
  private val onFailed: () -> Unit
) : AdCallback {
  override fun onAdShowFail(code : Int, message : String?) {
    AdCallback.AdCallbackLogs.logShowFail(code, message)
    activity.runOnUiThread {
      onFailed()
    }
  }

  override fun onAdClicked(ad: Ad) {
    AdCallback.AdCallbackLogs.logClicked(ad)
  }

  override fun onAdClosed(ad: Ad) {
    activity.runOnUiThread {
      onFailed()
    }
  }

  override fun onAdShow(ad: Ad, width : Int, height : Int) {
    AdCallback.AdCallbackLogs.logShow(ad, width, height)
    activity.runOnUiThread {
      onShown()
    }
  }

}
