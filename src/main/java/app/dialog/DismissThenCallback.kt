package app.dialog

import android.app.Dialog
import android.view.View

/**
 * Action that dismisses a dialog and invokes a callback.
 */
internal class DismissThenCallback(
    private val dialog: Dialog,
    private val callback: () -> Unit,
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Dismissed first, so callback runs after the dialog is already closing.
        dialog.dismiss()
        callback()
    }
}
