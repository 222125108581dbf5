package ad.splash

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The app's splash page for the SDK's splash screen: the SDK shows createView's view, puts the
 * splash ad into getAdContainer and runs the progress animation while the ad loads.
 */
interface SplashViewFactory {
    fun createView(context: Context): View

    fun getAdContainer(): FrameLayout

    fun cancelAnimation()

    fun startProgressAnimation()
}
