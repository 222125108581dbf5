/*
 * Suspends until the loader returns. On success it casts the ad to SplashAd, hands it to onLoaded,
 * and then renders it with the UI callbacks. On error it calls onFailed and drops the code and
 * message.
 */
package ad.loader

import splash.SplashAd
import splash.SplashAdLoader
import android.app.Activity

suspend fun loadAndRenderAd(
    loader: SplashAdLoader,
    activity: Activity,
    onLoaded: (SplashAd) -> Unit,
    renderer: AdRenderer,
    callbacks: AdUiCallbacks,
    onFailed: () -> Unit
) {
    when (val result = loader.loadAd(activity)) {
        is AdLoadResult.Success -> {
            val ad = result.ad as SplashAd
            onLoaded(ad)
            renderer.render(ad, callbacks)
        }
        is AdLoadResult.Error -> onFailed()
    }
}
