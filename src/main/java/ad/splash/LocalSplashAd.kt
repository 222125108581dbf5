package ad.splash

import ad.loader.Ad
import com.ralterix.android.ad.repository.model.SplashBean

/**
 * A house splash ad as the ad server describes it.
 */
class LocalSplashAd(val bean: SplashBean) : Ad {
    override fun getAdId(): String = ""

    override fun destroy() {
    }
}
