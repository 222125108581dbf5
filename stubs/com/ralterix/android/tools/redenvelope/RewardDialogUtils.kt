/*
 * Stand-in for the dialog helpers of the maker's red-envelope module (com.ralterix.android.tools.
 * redenvelope), which is not published: only the calls the app makes.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager

object RewardDialogUtils {
    /** A reward dialog on show: it fills the screen. */
    @JvmStatic
    fun onRewardDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /** A red-envelope dialog on show: it fills the screen. */
    @JvmStatic
    fun onRedEnvelopeDialogShow(dialog: Dialog, dialogInterface: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /** A click on a reward dialog's close: the dialog closes. */
    @JvmStatic
    fun onDialogClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /** A click on a reward dialog's button: the dialog closes. */
    @JvmStatic
    fun onDialogButtonClick(owner: Any?, dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
