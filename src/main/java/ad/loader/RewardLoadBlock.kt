package ad.loader

import ad.reward.RewardAd
import ad.reward.RewardLoader
import ad.reward.RewardRequest
import android.app.Activity

class RewardLoadBlock(
    private val loader: RewardLoader,
    private val activity: Activity,
    private val presenter: RewardRequest,
    private val callback: RewardListener,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        val result = loader.loadAd(activity)
        when (val loaderResult = result) {
            is AdLoadResult.Success -> {
                // Throws ClassCastException if the loader reports success with another ad type.
                val ad = loaderResult.ad as RewardAd
                // Here neither onSuccess nor onFailure is called; callback carries the outcome.
                presenter.show(ad, callback)
            }
            // Error code 200 is treated as success.
            is AdLoadResult.Error -> if (loaderResult.code == 200) {
                onSuccess()
            } else {
                onFailure(loaderResult.code)
            }
        }
    }
}
