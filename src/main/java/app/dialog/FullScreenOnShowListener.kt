/*
 * Once the dialog appears, sets its window to match-parent width and height; a dialog without a
 * window is left as it is.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

internal class FullScreenOnShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    @Override
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
