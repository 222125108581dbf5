package app.tallazo

import android.app.Dialog
import b6.PermissionResultListener
import com.jallenia.walke.ui.fragment.MainFragment
import p2.PermissionState
import app.dialog.AppGlobals

class DialogResultCallback(val dialog: Dialog, val fragment: MainFragment) :
    PermissionResultListener {
    override fun onResult(
        allGranted: Boolean,
        grantedList: java.util.ArrayList<String>,
        deniedList: java.util.ArrayList<String>
    ) {
        // The dialog closes on every result; permission state is refreshed only when every
        // requested permission was granted.
        dialog.dismiss()
        if (allGranted) {
            fragment.onPermissionState(PermissionState.from(AppGlobals.Holder.getContext()))
        }
    }
}
