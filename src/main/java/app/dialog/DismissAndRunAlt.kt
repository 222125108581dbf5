package app.dialog

import android.app.Dialog
import android.view.View

/**
 * Action wrapper for dismissing a dialog and additional action alternate implementation.
 */
internal class DismissAndRunAlt(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // kind does not change behaviour. Every branch dismisses, then runs action.
        when (kind) {
            0 -> {
                dialog.dismiss()
                action()
            }
            else -> {
                dialog.dismiss()
                action()
            }
        }
    }
}
