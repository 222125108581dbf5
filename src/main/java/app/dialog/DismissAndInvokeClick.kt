/*
 * Click listener that dismisses the dialog first and only then runs the given callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAndInvokeClick(
    private val onClick: () -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        dialog.dismiss()
        onClick()
    }
}
