/*
 * Click listener that dismisses the dialog; every kind value, including 0, takes the same path.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissClick(
    private val dialog: Dialog,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
