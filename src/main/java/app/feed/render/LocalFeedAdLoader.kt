/*
 * Loads a locally stored feed ad instead of one from the ad SDK. AdLoopPlayCache first decides
 * whether a local ad may be loaded now. If it may, the repository from LocalFeedRepositoryProvider
 * picks a random feed, and a success is wrapped in a FeedAdWrapper.
 */
package app.feed.render

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.loader.AdLoadResult
import ad.loader.AdLoader
import app.data.LocalFeedRepositoryProvider
import app.util.AppLog
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.FeedBean
import network.ApiResult

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalFeedAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdLoadResult {
        // A refused load returns code 200 without touching the repository, which sets it apart
        // from the -5 returned when the repository fails.
        val allow = AdLoopPlayCache.canLoadLocalFeed()
        if (!allow) {
            AppLog.logInfo(
                "CJAdSdk.AdLoad.Feed",
                "local feed ad can not load this time. skip."
            )
            return AdLoadResult.Error(
                code = 200,
                message = "local feed ad can not load this time. skip."
            )
        }
        AppLog.logInfo(
            "CJAdSdk.AdLoad.Feed",
            "start to local random feed."
        )
        val localFeedRepository = LocalFeedRepositoryProvider.provide()
        // The when is used as an expression. The else branch covers any other ApiResult subtype
        // and throws IllegalStateException through error().
        return when (val result = localFeedRepository.loadRandomFeed()) {
            is ApiResult.Success<*> -> {
                AppLog.logInfo(
                    "CJAdSdk.AdLoad.Feed",
                    "local random feed load success."
                )
                // The cast throws ClassCastException if data is not a FeedBean.
                AdLoadResult.Success(FeedAdWrapper(result.data as FeedBean))
            }

            is ApiResult.Failure -> {
                val error = result.error
                AppLog.logInfo(
                    "CJAdSdk.AdLoad.Feed",
                    "local random feed load failed, code ${error.code}, message ${error.message}"
                )
                AdLoadResult.Error(
                    code = -5,
                    message = error.message
                )
            }

            else -> {
                error("should not reached.")
            }
        }
    }

}
