/*
 * On click, dismisses the dialog, then calls DialogHelper.showTimedAd for the activity, and only
 * after both runs the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

internal class DismissAndNavigateListener(
    private val dialog: Dialog,
    private val activity: FragmentActivity,
    private val onAction: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        DialogHelper.showTimedAd(activity)
        onAction()
    }
}
