package app.tallazo

import android.app.Dialog
import app.step.StepDataManager
import com.permissionx.guolindev.callback.RequestCallback
import com.jallenia.walke.ui.fragment.MainFragment
import app.dialog.AppContextHolder

class DialogResultCallback(val dialog: Dialog, val fragment: MainFragment) :
    RequestCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The dialog closes on every result; the step count starts only when every requested
        // permission was granted.
        dialog.dismiss()
        if (allGranted) {
            fragment.onStepCount(StepDataManager.getSteps(AppContextHolder.get()))
        }
    }
}
