package ad.splash

import ad.loader.AdLoadResult
import ad.loader.AdLoader
import android.app.Activity
import app.data.LocalFeedRepositoryProvider
import com.ralterix.android.ad.repository.model.SplashBean
import network.ApiResult

/**
 * Loads a random house splash ad from the ad server; a failed request gives code -5.
 */
class LocalSplashLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadResult =
        when (val result = LocalFeedRepositoryProvider.provide().loadRandomSplash()) {
            is ApiResult.Success<*> -> AdLoadResult.Success(LocalSplashAd(result.data as SplashBean))
            is ApiResult.Failure -> AdLoadResult.Error(-5, result.error.message)
            else -> error("should not reached.")
        }
}
