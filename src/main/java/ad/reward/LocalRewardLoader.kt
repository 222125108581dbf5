package ad.reward

import ad.loader.AdLoadResult
import ad.loader.AdLoader
import android.app.Activity
import app.util.AppLog
import java.util.UUID

/**
 * Loads a house reward video. The SDK stand-in's LocalRewardActivity plays a placeholder, so the
 * video is ready at once.
 */
class LocalRewardLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadResult {
        val requestId = UUID.randomUUID().toString()
        AppLog.logInfo("CJAdSdk.AdLoad.Reward", "local reward video ready, requestId $requestId")
        return AdLoadResult.Success(LocalRewardAd(requestId))
    }
}
