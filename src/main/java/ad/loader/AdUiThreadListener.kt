/*
 * Forwards load-listener events to the activity's UI thread. onError wraps the code in a
 * RewardResultRunnable, so code 200 runs onFailure and any other code goes to onInvalid. A show
 * runs onSuccess, completion runs onFailure, and clicks and show failures are only logged.
 */
package ad.loader

import android.app.Activity

class AdUiThreadListener(
  private val activity: Activity,
  private val onSuccess: () -> Unit,
  private val onFailure: () -> Unit,
  private val onInvalid: (Int) -> Unit
) : AdLoadListener {

  override fun onAdShowFail(code: Int, message: String?) {
    AdCallback.AdCallbackLogs.logShowFail(code, message)
  }

  override fun onError(code: Int) {
    activity.runOnUiThread(
        RewardResultRunnable(
            code, onFailure, onInvalid
        )
    )
  }

  override fun onAdClicked(ad: Ad) {
    AdCallback.AdCallbackLogs.logClicked(ad)
  }

  override fun onAdClosed(ad: Ad) {
  }

  override fun onAdShow(ad: Ad, width: Int, height: Int) {
    activity.runOnUiThread { onSuccess() }
  }

  override fun onComplete() {
    activity.runOnUiThread { onFailure() }
  }
}
