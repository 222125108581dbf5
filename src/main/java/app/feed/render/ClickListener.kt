package app.feed.render

import android.app.Activity
import android.app.Dialog
import android.view.View
import ad.loader.AdCallback
import app.util.FeedbackDialog
import app.util.FunctionAction
import app.util.GlobalLayoutAction

/**
 * Click handler shared by two uses: type 0 opens the feedback dialog for a local feed ad,
 * any other type dismisses a dialog and detaches its layout listener.
 */
class ClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Type 0 expects first, second and third to be a LocalFeedAdRenderer, an
                // AdCallback and a FeedAdWrapper. Any other types throw ClassCastException.
                val container = first as LocalFeedAdRenderer
                val renderCallback = second as AdCallback
                val ad = third as FeedAdWrapper
                FeedbackDialog.showFeedbackDialog(container.activity) {
                    // Views are removed and the close is reported unless the container's context
                    // is an Activity and that activity is finishing.
                    if (container.adContainer.context !is Activity || !container.activity.isFinishing) {
                        container.adContainer.removeAllViews()
                        renderCallback.onAdClosed(ad)
                    }
                }
            }

            else -> {
                // Any other type expects first, second and third to be a Dialog, a View and a ()
                // -> Unit.
                val dialog = first as Dialog
                @Suppress("UNCHECKED_CAST")
                val close = third as () -> Unit
                dialog.dismiss()
                (second as View).viewTreeObserver
                    .removeOnGlobalLayoutListener(GlobalLayoutAction(close as FunctionAction))
            }
        }
    }
}
