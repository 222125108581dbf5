/*
 * Shows a feed ad inside a host container. It inflates a fixed layout and wires the click and
 * close handlers. It then loads two bitmaps in parallel on the IO dispatcher from a coroutine
 * scope that is created lazily. Only after both loads finish on the main thread does it attach the
 * view, show the images, add a template view bound to the ad data, and post a show callback 350 ms
 * later. Any exception in that sequence is logged and reported as a failed show.
 */
package app.feed.render

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import com.cscm.union.R
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.tools.widget.traffic.TrafficClickListener
import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import app.util.AppLog
import app.util.Logger
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import template.TemplateViewBuilder

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalFeedAdRenderer(
    val adContainer: ViewGroup,
    val activity: Activity
) : AdRenderer {

    //协程的作用域
    private val scopeLazy = lazy(LifecycleScopeProvider)

    override fun render(ad: Ad, adCallback: AdCallback) {
        // The cast throws if the ad is not a FeedAdWrapper, before anything is inflated or
        // attached.
        val fiWrapper: FeedAdWrapper = ad as FeedAdWrapper
        // With a null root, the layout's own root layout params are ignored, and the container
        // supplies defaults in addView.
        val adView = LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val iv1: ImageView = adView.findViewById(R.id.iv_1)
        val iv2: ImageView = adView.findViewById(R.id.iv_2)
        val layoutTemplate: FrameLayout = adView.findViewById(R.id.layout_template)
        val ivClose: View = adView.findViewById(R.id.iv_close)

        adView.setOnClickListener(TrafficClickListener(1, adCallback, fiWrapper))

        // Closing hides and clears the whole container, not just this ad's view.
        ivClose.setOnClickListener {
            adContainer.visibility = View.GONE
            adContainer.removeAllViews()
            adCallback.onAdClosed(fiWrapper)
        }
        // The scope is created on the first render and reused by later renders of this renderer.
        val scope = this.scopeLazy.value
        val adBean = fiWrapper.adBean
        scope.launch(Dispatchers.Main) {
            val topImageDeferred = async(Dispatchers.IO) {
                AdCore.getImageLoader().loadBitmap(activity, adBean.topUrl)
            }
            val imageDeferred = async(Dispatchers.IO) {
                AdCore.getImageLoader().loadBitmap(activity, adBean.url)
            }
            try {
                AppLog.logInfo("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                // The list follows argument order: index 0 is the top image and index 1 is the
                // main image.
                val images: List<Bitmap?> = awaitAll(topImageDeferred, imageDeferred)
                AppLog.logInfo("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
                // The container is only changed once both loads succeed. If either throws, the
                // catch logs it and reports the failed show, and no view is attached.
                adContainer.visibility = View.VISIBLE
                adContainer.removeAllViews()
                // A view that still has a parent would make addView throw, so it is detached
                // first.
                ViewUtils.removeFromParent(adView)
                adContainer.addView(adView)
                // The GIF flag is a case-sensitive suffix check, so "a.gif" gives true, "a.GIF"
                // gives false, and a null URL gives false.
                AdCore.getImageLoader().showImage(images.getOrNull(0),
                    iv1, adBean.topUrl?.endsWith(".gif") ?: false
                )
                AdCore.getImageLoader().showImage(
                    images.getOrNull(1),
                    iv2, adBean.url?.endsWith(".gif") ?: false
                )
                val layoutRes = adBean.layoutRes
                val templateViewBuilder = TemplateViewBuilder()
                val templateView = templateViewBuilder.createView(
                    LayoutInflater.from(activity),
                    layoutRes
                )
                templateViewBuilder.bindData(activity, adBean)
                // The show callback is posted to the container with a 350 ms delay rather than
                // called directly.
                layoutTemplate.addView(templateView)
                (adContainer.postDelayed(
                    AdShowRunnable(
                    adCallback,
                    fiWrapper,
                    this@LocalFeedAdRenderer
                ), 350L))
            } catch (e: Exception) {
                // The tag is set just before the throwable is logged so the entry carries it. The
                // failure is then reported with code -1 and a message that may be null.
                val delegate: Logger.Forest = Logger.forest
                delegate.setNextTag("CJAdSdk.AdLoad.Feed")
                delegate.logThrowable(e)
                adCallback.onAdShowFail(-1, e.message)
            }
        }
    }
}
