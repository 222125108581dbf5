/*
 * Turns ad listener events into two lambdas. Show, show-failure and click events are only logged,
 * and completion runs onSuccess. Errors go to onSuccess or onFailure depending on their code.
 */
package ad.loader

class RewardCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit,
) : AdLoadListener {
    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLogs.logShow(ad, width, height)
    }

    /**
     * A show failure is only logged. onFailure is reached only through onError.
     */
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // Closing needs no action here.
    }

    override fun onComplete() {
        onSuccess()
    }

    override fun onError(code: Int) {
        // Error code 200 is treated as success.
        if (code == 200) {
            onSuccess()
        } else {
            onFailure(code)
        }
    }
}
