/*
 * Runs window setup when a dialog is shown, picked by `kind`. Kinds 0 and 3 use the same
 * full-screen helper, kinds 1 and 2 hand off to the reward helpers, and any other value stretches
 * the window to fill its parent.
 */
package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

class ShowDialogListener(val dialog: Dialog, val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                DialogUtils.setDialogFullScreen(dialog,dialogInterface)
            }
            1 -> {
                RewardDialogUtils.onRewardDialogShow(dialog, dialogInterface)
            }
            2 -> {
                RewardDialogUtils.onRedEnvelopeDialogShow(dialog, dialogInterface)
            }
            3 -> {
                DialogUtils.setDialogFullScreen(dialog, dialogInterface)
            }

            else -> {
                // `window` can be null, and then the layout stays unchanged.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

    }
}
