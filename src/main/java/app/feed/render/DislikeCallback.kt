/*
 * Handles the user dismissing an express feed ad through the dislike menu. It clears the container
 * and removes the request id from FeedAdContainer.shownAdIds, so a later show of that id is
 * reported again. It then destroys the ad and notifies the callback.
 */
package app.feed.render

import com.bytedance.sdk.openadsdk.TTAdDislike
import ad.loader.AdCallback
import app.util.AppLog

internal class DislikeCallback(
    private val renderCallback: AdCallback,
    private val adWrapper: TtFeedAdWrapper,
    private val container: FeedAdContainer
) :
    TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        AppLog.logInfo(
            "CJAdSdk.AdLoad.Feed",
            "FeedAd on dislike clicked "
        )
        container.adContainer.removeAllViews()
        FeedAdContainer.shownAdIds.remove(adWrapper.requestId)
        adWrapper.destroy()
        renderCallback.onAdClosed(adWrapper)
    }

    override fun onCancel() {
    }

    override fun onShow() {
    }
}
