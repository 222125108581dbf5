/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.core.splash

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdCallbackRegistry
import ad.loader.AdRenderer
import ad.loader.AdUiCallbacks
import ad.loader.loadAndRenderAd
import ad.splash.SplashFlowCollector
import ad.splash.SplashViewFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import splash.SplashAdLoader
import splashad.SplashAdCallback

/**
 * The SDK's splash screen: the privacy dialog until the user agrees, then a placeholder splash ad
 * for three seconds, then the app's main page. The page is the app's SplashViewFactory when Koin
 * holds one, else a plain frame.
 */
abstract class SplashAdLauncherActivity : AppCompatActivity() {
    class LaunchModel(agreed: Boolean) {
        val launchState = MutableStateFlow<AdSdk.LaunchState>(
            if (agreed) AdSdk.LaunchState.Ready() else AdSdk.LaunchState.ShowPrivacy()
        )
    }

    class SplashState {
        var finishedCount = 0
    }

    val viewModel = LaunchModel(AdLocalCache.isPrivacyAgree())
    val adCache = ArrayList<Ad>()
    private val splashState = SplashState()
    private var splashView: SplashViewFactory? = null
    private lateinit var adContainer: FrameLayout

    abstract fun getAdStyle(): Int

    abstract fun showSplashAd(showSplashAd: SplashAdCallback)

    abstract fun navigateToMain()

    fun getSplashState() = splashState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = GlobalContext.getOrNull()?.getOrNull<SplashViewFactory>()
        if (factory != null) {
            setContentView(factory.createView(this))
            adContainer = factory.getAdContainer()
        } else {
            adContainer = FrameLayout(this)
            setContentView(adContainer)
        }
        splashView = factory
        lifecycleScope.launch { SplashFlowCollector(this@SplashAdLauncherActivity) }
    }

    fun showPrivacyDialog(registry: AdCallbackRegistry) {
        showSplashAd { agreed ->
            if (agreed) {
                registry.setCallback { viewModel.launchState.value = AdSdk.LaunchState.Ready() }
            } else {
                registry.release()
            }
        }
    }

    fun loadSplash() {
        splashView?.startProgressAnimation()
        lifecycleScope.launch {
            loadAndRenderAd(
                SplashAdLoader(),
                this@SplashAdLauncherActivity,
                { adCache.add(it) },
                PlaceholderSplashRenderer(adContainer),
                AdUiCallbacks(this@SplashAdLauncherActivity, {}, ::finishSplash),
                ::finishSplash
            )
        }
    }

    private fun finishSplash() {
        splashView?.cancelAnimation()
        adCache.clear()
        splashState.finishedCount++
        onAdFinished()
    }

    open fun onAdFinished() {
        navigateToMain()
    }

    /** Fills the container with a placeholder marked "广告" and closes it after three seconds. */
    private class PlaceholderSplashRenderer(private val container: FrameLayout) : AdRenderer {
        override fun render(ad: Ad, callback: AdCallback) {
            val view = TextView(container.context).apply {
                text = "广告"
                textSize = 28f
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#37474F"))
            }
            container.addView(view, FrameLayout.LayoutParams(-1, -1))
            callback.onAdShow(ad, container.width, container.height)
            container.postDelayed({
                container.removeView(view)
                callback.onAdClosed(ad)
            }, 3000L)
        }
    }
}
