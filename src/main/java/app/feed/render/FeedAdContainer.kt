/*
 * Renders a loaded feed ad into a host ViewGroup. For express ads, render attaches a
 * DislikeCallback and a RenderListener, both holding this container, then starts rendering; the
 * listener later places the ad view into adContainer. Non-express ads are reported as a show
 * failure with code -1. Any Ad that is not a TtFeedAdWrapper makes render throw
 * ClassCastException.
 */
package app.feed.render

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer

@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdContainer(
    val adContainer: ViewGroup,
    val activity: Activity
) :
    AdRenderer {

    companion object {
        /**
         * Process-wide set of request ids whose show was already reported, shared by every
         * container: RenderListener adds to it and DislikeCallback removes from it.
         */
        @JvmField
        val shownAdIds = HashSet<String>()
    }

    override fun render(ad1: Ad, renderCallback: AdCallback) {
        (ad1 as TtFeedAdWrapper).ad.also { ad ->
            if (ad.mediationManager.isExpress) {
                ad.setDislikeCallback(
                    activity,
                    DislikeCallback(renderCallback, ad1, this@FeedAdContainer)
                )
                ad.setExpressRenderListener(
                    RenderListener(
                        renderCallback,
                        ad1,
                        this@FeedAdContainer
                    )
                )
                ad.render()
            } else {
                renderCallback.onAdShowFail(-1, "自渲染暂不支持")
            }
        }
    }
}
