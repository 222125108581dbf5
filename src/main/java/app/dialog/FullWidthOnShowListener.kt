/*
 * On show, resizes the dialog window to match the parent in width and height.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

internal class FullWidthOnShowListener(
    private val dialog: Dialog,
    private val switchIndex: Int
) : DialogInterface.OnShowListener {
    @Override
    override fun onShow(dialogInterface: DialogInterface?) {
        // Each switchIndex value leads to the same layout call, and a missing window makes either
        // branch do nothing.
        when (switchIndex) {
            0 -> dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            else -> dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
