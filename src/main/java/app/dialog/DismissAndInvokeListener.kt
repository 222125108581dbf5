/*
 * On click, dismisses the bound dialog and then runs the given action; the clicked view is not
 * used.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissAndInvokeListener(
    private val onAction: () -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onAction()
    }
}
