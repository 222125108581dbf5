/*
 * Dismisses the dialog and then runs onAction on click. Both switchIndex branches dismiss the same
 * way, so the index does not alter behavior.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissThenRunClickListener(
    private val switchIndex: Int,
    private val dialog: Dialog,
    private val onAction: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (switchIndex) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
        onAction()
    }
}
