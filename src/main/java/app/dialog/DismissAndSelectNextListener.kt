/*
 * On click, dismisses the dialog and reports the next index; for example, a stored index of 2
 * passes 3 to onSelect.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissAndSelectNextListener(
    private val dialog: Dialog,
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onSelect(index + 1)
    }
}
