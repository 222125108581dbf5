/*
 * Loads a splash ad, passes it to onLoaded, then renders it with the splash callback. Any load
 * error only runs onFailure, and its code is dropped.
 */
package ad.loader

import ad.splash.LocalSplashAd
import ad.splash.LocalSplashLoader
import ad.splash.LocalSplashLoader2
import android.app.Activity

class LocalSplashLoadBlock(
    private val loader: LocalSplashLoader,
    private val activity: Activity,
    private val onLoaded: (LocalSplashAd) -> Unit,
    private val presenter: LocalSplashLoader2,
    private val callback: SplashCallback,
    private val onFailure: () -> Unit,
) {
    suspend operator fun invoke() {
        when (val result = loader.loadAd(activity)) {
            is AdLoadResult.Success -> {
                val ad = result.ad as LocalSplashAd
                // onLoaded runs before render, so the ad is handed over before any SplashCallback
                // event.
                onLoaded(ad)
                presenter.render(ad, callback)
            }
            is AdLoadResult.Error -> onFailure()
        }
    }
}
