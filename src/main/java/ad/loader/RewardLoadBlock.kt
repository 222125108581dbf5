/*
 * Loads a reward ad, then shows it via the slot on success or routes the load error code to
 * onSuccess or onFailure.
 */
package ad.loader

import ad.reward.LocalRewardAd
import ad.reward.LocalRewardLoader
import android.app.Activity
import slot.RewardSlot

class RewardLoadBlock(
    private val loader: LocalRewardLoader,
    private val activity: Activity,
    private val presenter: RewardSlot,
    private val callback: RewardCallback,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit,
) {
    /**
     * Suspends on the loader. On success, only the slot receives the ad and callback, and
     * onSuccess stays uncalled here. A non-LocalRewardAd result fails the cast.
     */
    suspend operator fun invoke() {
        val result = loader.loadAd(activity)
        when (val loaderResult = result) {
            is AdLoadResult.Success -> {
                val ad = loaderResult.ad as LocalRewardAd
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
