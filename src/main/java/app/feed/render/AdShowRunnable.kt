package app.feed.render

import ad.loader.AdCallback

/**
 * Reports a rendered house feed ad as shown, with the size of the container it fills.
 */
internal class AdShowRunnable(
    private val callback: AdCallback,
    private val ad: FeedAdWrapper,
    private val renderer: LocalFeedAdRenderer
) : Runnable {
    override fun run() {
        callback.onAdShow(ad, renderer.adContainer.width, renderer.adContainer.height)
    }
}
