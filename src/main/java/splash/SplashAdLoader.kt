package splash

import ad.loader.AdLoadResult
import ad.loader.AdLoader
import android.app.Activity
import app.util.AppLog
import java.util.UUID

/**
 * Loads the network splash ad. The ad networks are stand-ins whose ads are ready at once.
 */
class SplashAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadResult {
        val requestId = UUID.randomUUID().toString()
        AppLog.logInfo("CJAdSdk.AdLoad.Splash", "splash ad ready, requestId $requestId")
        return AdLoadResult.Success(SplashAd(requestId))
    }
}
