/*
 * Click handler that closes the dialog and then calls onConfirm, whichever view was clicked.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissClickListener(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
