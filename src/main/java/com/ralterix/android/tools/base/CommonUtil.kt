package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

object CommonUtil {
    /** The close button of a tool dialog: closes it. */
    @JvmStatic
    fun onDialogCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
