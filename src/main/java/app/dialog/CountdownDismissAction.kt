/*
 * Click handler that stops the countdown and then branches on agreed. If agreed is true, it shows
 * and enables the confirm view, swaps the count text for the close image and passes the dialog to
 * onConfirm. Otherwise it closes the dialog, calls DialogHelper.showTimedAd and then onDecline.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer

internal class CountdownDismissAction(
    private val countdownTask: CountdownTask,
    private val timer: Timer,
    private val activity: Activity,
    private val agreed: Boolean,
    private val confirmView: View,
    private val countText: TextView,
    private val closeImage: ImageView,
    private val onConfirm: (Dialog) -> Unit,
    private val dialog: Dialog,
    private val onDecline: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The task and the timer are both cancelled so that no later tick updates these views
        // after this click.
        countdownTask.cancel()
        timer.cancel()
        if (agreed) {
            confirmView.visibility = View.VISIBLE
            confirmView.isClickable = true

            countText.visibility = View.GONE
            closeImage.visibility = View.VISIBLE
            onConfirm.invoke(dialog)
        } else {
            dialog.dismiss()
            DialogHelper.showTimedAd(activity)
            onDecline.invoke()
        }
    }
}
