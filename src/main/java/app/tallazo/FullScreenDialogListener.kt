/*
 * Acts as a show listener that resizes the dialog's window once it is displayed.
 */
package app.tallazo

import android.app.Dialog
import android.content.DialogInterface

internal class FullScreenDialogListener(
    private val dialog: Dialog,
    private val kind: Int
) : DialogInterface.OnShowListener {
    // Every kind stretches the dialog window to fill the screen.
    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                // -1 is MATCH_PARENT for both width and height. A null window leaves the size
                // unchanged.
                dialog.window?.setLayout(-1, -1)
            }
            1 -> {
                dialog.window?.setLayout(-1, -1)
            }
            else -> {
                dialog.window?.setLayout(-1, -1)
            }
        }
    }
}
