package splash

import ad.loader.Ad

/**
 * A network splash ad; the SDK's splash screen renders it.
 */
class SplashAd(private val requestId: String) : Ad {
    override fun getAdId(): String = requestId

    override fun destroy() {
    }
}
