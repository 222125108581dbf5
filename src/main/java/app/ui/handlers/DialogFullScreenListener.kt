/*
 * When the dialog is shown, stretches its window to fill the screen, since -1 is MATCH_PARENT for
 * both width and height. Both caseId branches do the same thing, and a dialog with no window is
 * left unchanged.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.DialogInterface

class DialogFullScreenListener(
    private val dialog: Dialog,
    private val caseId: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog1: DialogInterface) {
        when (caseId) {
            0 -> {
                val window = dialog.window
                if (window != null) {
                    window.setLayout(-1, -1)
                }
            }
            else -> {
                val window = dialog.window
                if (window != null) {
                    window.setLayout(-1, -1)
                }
            }
        }
    }
}
