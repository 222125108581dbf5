/*
 * Click listener that closes the dialog and only afterwards calls onConfirm.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAndRunClick(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        dialog.dismiss()
        onConfirm()
    }
}
