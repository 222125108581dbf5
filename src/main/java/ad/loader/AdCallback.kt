/*
 * Declares the four ad events that library code receives, with a nested object of logging helpers
 * that write through Logger.forest. The clicked log is fixed text, and the show log records only
 * width and height.
 */
package ad.loader

import androidx.annotation.RestrictTo
import app.util.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {
    fun onAdClicked(ad: Ad)
    fun onAdClosed(ad: Ad)
    fun onAdShow(ad: Ad, width: Int, height: Int)
    fun onAdShowFail(code: Int, message: String?)

    object AdCallbackLogs {
        fun logClicked(ad: Ad) {
            Logger.forest.info("AdCallback onAdClicked ")
        }

        fun logShow(ad: Ad, width: Int, height: Int) {
            Logger.forest.info("AdCallback onAdShow width $width , height $height")
        }

        fun logShowFail(code: Int, message: String?) {
            Logger.forest.info("AdCallback onAdShowFail code $code, message $message")
        }
    }
}
