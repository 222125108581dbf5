/*
 * Receives the express render events for one TtFeedAdWrapper and forwards them to the AdCallback.
 * On render success it moves the SDK's ad view into the container's adContainer. On show it
 * reports the eCPM once per request id, using FeedAdContainer.shownAdIds as the record, then
 * forwards the show with the container's measured size. Clicks and render failures are passed
 * straight on.
 */
package app.feed.render

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import ad.loader.AdCallback
import app.data.AdReporter
import app.util.AppLog
import app.util.ViewUtils

internal class RenderListener(
    private val renderCallback: AdCallback,
    private val adWrapper: TtFeedAdWrapper,
    private val container: FeedAdContainer
) : MediationExpressRenderListener {
    override fun onAdClick() {
        renderCallback.onAdClicked(adWrapper)
    }

    override fun onAdShow() {
        // The id is added only after both reports are sent, and only if showEcpm is present. When
        // showEcpm is null nothing is recorded, so a later show of the same ad tries again.
        if (!FeedAdContainer.shownAdIds.contains(adWrapper.requestId)) {
            adWrapper.ad.mediationManager?.showEcpm?.let { ecpm ->
                val ecpmValue = AdReporter.ecpmToInt(ecpm.ecpm)
                AdReporter.reportEcpm(
                    adNetwork = ecpm.sdkName ?: "",
                    sourceType = AdReporter.AdSourceType.Feed,
                    ecpm = ecpmValue
                )
                AdReporter.report(
                    adId = adWrapper.requestId,
                    eventType = AdReporter.AdEventType.AdShowed,
                    adNetwork = ecpm.sdkName ?: "",
                    sourceType = AdReporter.AdSourceType.Feed,
                    ecpm = ecpmValue
                )
                FeedAdContainer.shownAdIds.add(adWrapper.requestId)
            }
        }
        // The show is posted to the container's queue, so it runs after this callback. It is
        // posted on every show, not only the first.
        container.adContainer.post {
            renderCallback.onAdShow(
                adWrapper, container.adContainer.width, container.adContainer.height
            )
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        AppLog.logWarning(
            "CJAdSdk.AdLoad.Feed",
            "FeedAd onRenderFail code $code, message $msg`"
        )
        renderCallback.onAdShowFail(code, msg)
    }

    /**
     * The ad view is detached from any current parent first, because addView throws
     * IllegalStateException for a view that already has one.
     */
    override fun onRenderSuccess(view: View?, width: Float, height: Float, firstRenderTime: Boolean) {
        adWrapper.ad.adView?.let { adView ->
            ViewUtils.removeFromParent(adView)
            // Clearing the container first keeps only this ad view in it; the view fills the width
            // and takes its own height.
            container.adContainer.removeAllViews()
            container.adContainer.addView(
                adView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            AppLog.logInfo(
                "CJAdSdk.AdLoad.Feed",
                "FeedAd onRenderSuccess. "
            )
        } ?: AppLog.logWarning(
            "CJAdSdk.AdLoad.Feed",
            "FeedAd onRenderSuccess, but adView is null"
        )
    }
}
