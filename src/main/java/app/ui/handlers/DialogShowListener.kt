/*
 * Runs once the dialog is shown. Kinds 1 and 2 hand the dialog and its interface to the reward
 * helpers. Kinds 0 and 3, and every other kind, stretch a non-null window to match the parent in
 * both directions, since -1 is MATCH_PARENT.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.DialogInterface
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

class DialogShowListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                dialog.window?.setLayout(-1, -1)
            }
            1 -> RewardDialogUtils.onRewardDialogShow(dialog, di)
            2 -> RewardDialogUtils.onRedEnvelopeDialogShow(dialog, di)
            3 -> dialog.window?.setLayout(-1, -1)
            else -> {
                dialog.window?.setLayout(-1, -1)
            }
        }
    }
}
