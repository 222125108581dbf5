/*
 * Loads one feed ad from the ad SDK and turns its callback-based result into a suspending
 * AdLoadResult. loadAd builds an AdSlot from the configured feed ad id and the given width, then
 * suspends until FeedAdListener resumes it. Each load gets a fresh random requestId, which ties
 * together the log lines, the reports sent to AdReporter and the TtFeedAdWrapper returned on
 * success.
 */
package app.feed.render

import android.app.Activity
import androidx.annotation.RestrictTo
import ad.loader.AdLoadResult
import ad.loader.AdLoader
import app.data.AdReporter
import app.util.AppLog
import app.util.ViewUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.ConfigManager
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FeedAdLoader(private val adWidth: Int) : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadResult {
        // The coroutine stays suspended until one of FeedAdListener's callbacks resumes it; each
        // callback path calls resume once, and a continuation may be resumed only once.
        return suspendCoroutine { continuation ->
            val requestId = UUID.randomUUID().toString()
            AppLog.logInfo(
                "CJAdSdk.AdLoad.Feed",
                "FeedAd start to load , requestId $requestId"
            )
            // adWidth is in pixels but the express size is given in dp. Dividing by
            // ViewUtils.density and adding 0.5 before truncating rounds to the nearest value, e.g.
            // 1080 px at density 3.0 gives 360.5, so 360. The image size keeps raw pixels, both
            // heights are passed as 0, and only one ad is requested.
            TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(
                AdSlot.Builder()
                    .setCodeId(ConfigManager.instance.config.feedAdId)
                    .setExpressViewAcceptedSize(
                        (adWidth / ViewUtils.density + 0.5f).toInt().toFloat(),
                        (0).toFloat()
                    )
                    .setImageAcceptedSize(adWidth, 0)
                    .setAdCount(1)
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setMuted(false)
                            .setVolume(1f)
                            .setBidNotify(true)
                            .build()
                    )
                    .build(), FeedAdListener(requestId, continuation)
            )
        }
    }

    private class FeedAdListener(
        private val requestId: String,
        private val continuation: Continuation<AdLoadResult>
    ) :
        TTAdNative.FeedAdListener {
        /**
         * Load failures map to code -6, the same code used for an empty result; the SDK's own code
         * goes only into the log and the report.
         */
        override fun onError(code: Int, message: String?) {
            AppLog.logWarning(
                "CJAdSdk.AdLoad.Feed",
                "FeedAd load failed, requestId $requestId, code $code, message $message"
            )
            AdReporter.report(
                adId = requestId,
                eventType = AdReporter.AdEventType.AdError,
                sourceType = AdReporter.AdSourceType.Feed,
                errorCode = code.toString()
            )
            continuation.resume(
                AdLoadResult.Error(
                    code = -6,
                    message = message
                )
            )
        }

        override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
            // A null list and an empty list are handled alike, and only the first ad is used.
            val ad = ads?.firstOrNull()
            if (ad == null) {
                AppLog.logWarning(
                    "CJAdSdk.AdLoad.Feed",
                    "FeedAd loaded, no ad found, requestId $requestId"
                )
                continuation.resume(
                    AdLoadResult.Error(
                        code = -6,
                        message = "ads is empty, no ad will display."
                    )
                )
            } else {
                AppLog.logInfo(
                    "CJAdSdk.AdLoad.Feed",
                    "FeedAd load success, requestId $requestId"
                )
                // The load report is sent only when both the mediation manager and the best eCPM
                // are present; a missing network name is reported as an empty name.
                ad.getMediationManager()?.getBestEcpm()?.let { ecpm ->
                    AdReporter.report(
                        adId = requestId,
                        eventType = AdReporter.AdEventType.AdLoaded,
                        adNetwork = ecpm.sdkName ?: "",
                        sourceType = AdReporter.AdSourceType.Feed,
                        ecpm = AdReporter.ecpmToInt(ecpm.ecpm)
                    )
                }
                continuation.resume(AdLoadResult.Success(TtFeedAdWrapper(ad, requestId)))
            }
        }
    }
}
