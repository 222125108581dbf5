package ad.reward

import ad.loader.Ad

/**
 * A house reward video, played by the SDK's LocalRewardActivity.
 */
class LocalRewardAd(private val requestId: String) : Ad {
    override fun getAdId(): String = requestId

    override fun destroy() {
    }
}
