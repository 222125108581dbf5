/*
 * When the dialog is shown, stretches its window to match the parent in width and height; a dialog
 * with no window is left unchanged.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

internal class DialogFullWidthListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    @Override
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
