package app.feed.render

import ad.loader.Ad
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * A network feed ad, kept with the request id it was loaded under.
 */
internal class TtFeedAdWrapper(val ad: TTFeedAd, val requestId: String) : Ad {
    override fun getAdId(): String = requestId

    override fun destroy() {
        ad.destroy()
    }
}
