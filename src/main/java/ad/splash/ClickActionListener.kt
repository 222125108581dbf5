/*
 * Handles a click in one of two ways picked by kind: kind 0 reports an ad click and then closes
 * the splash with true, while any other kind dismisses a dialog, runs its close hook and removes a
 * layout listener from a view.
 */
package ad.splash

import android.app.Dialog
import ad.loader.AdCallback
import app.util.FunctionAction
import app.util.GlobalLayoutCallback

class ClickActionListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                // The untyped arguments must arrive in this branch's cast order, or the click
                // throws ClassCastException.
                val renderCallback = first as AdCallback
                val ad = second as LocalSplashAd
                val close = third as (Boolean) -> Unit
                renderCallback.onAdClicked(ad)
                close(true)
            }
            else -> {
                val dialog = first as Dialog
                val close = second as () -> Unit
                val contentView = third as android.view.View
                dialog.dismiss()
                close()
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(
                    GlobalLayoutCallback(FunctionAction(close))
                )
            }
        }
    }
}
