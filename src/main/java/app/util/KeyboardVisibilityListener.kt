/*
 * Global layout listener that infers the soft keyboard height from the window's visible frame and
 * lifts the tip view by that amount through FeedbackDialog.setBottomMargin.
 */
package app.util

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class KeyboardVisibilityListener(
    private val tipView: TextView,
    private val rootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused on every layout pass instead of allocating a new Rect.
     */
    private val visibleFrame = Rect()
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val keyboardHeight = screenHeight - visibleFrame.bottom

        // Anything above 15% of the screen counts as a keyboard. For a 2400-pixel screen with
        // frame bottom 1500, 900 > 360, so the margin becomes 900. The margin is only set on the
        // hidden-to-visible switch.
        if (keyboardHeight > screenHeight * 0.15) {
            if (!keyboardVisible) {
                keyboardVisible = true
                FeedbackDialog.setBottomMargin(true, tipView, keyboardHeight)
            }
        } else {
            keyboardVisible = false
            FeedbackDialog.setBottomMargin(false, tipView, keyboardHeight)
        }
    }
}
