/*
 * Click handler that always closes the current dialog. When agreed is false, it only calls
 * onAgree. When agreed is true, it builds a second, non-cancelable dialog from the layout
 * configured for the app's package. That dialog's allow button saves acceptance and then calls
 * onDecline, and its close button runs GuaguaLaunchAction built with onDecline and onAgree.
 */
package app.dialog

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.AppDialogConfig
import app.idiom.presenter.GuaguaLaunchAction
import app.ui.handlers.DialogShowListener
import com.cscm.union.R

internal class ShowAgreementDialog(
    private val dialog: Dialog,
    private val agreed: Boolean,
    private val activity: FragmentActivity,
    private val onAgree: () -> Unit,
    private val onDecline: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.dismiss()
        if (agreed) {
            val onAccept = AcceptAgreementAction(activity) {
                onDecline()
            }
            val showAd = GuaguaLaunchAction(activity, onDecline, onAgree)
            // dialog layout configured for this app's package
            val channel = activity.packageName
            var dialogRes = 0
            for (config in AppDialogConfig.values()) {
                if (config.packageName == channel) {
                    dialogRes = config.layoutRes
                    break
                }
            }
            val adDialog = Dialog(activity, R.style.NewADDialogStyle)

            // If no AppDialogConfig entry matches the package, dialogRes stays 0 and inflate
            // throws Resources.NotFoundException.
            val view = LayoutInflater.from(activity).inflate(dialogRes, null)
                val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
                val tvClose = view.findViewById<TextView>(R.id.tv_close)
            // Both buttons use the shared click throttle, so a repeat tap on the same view within
            // 2000 ms of the last accepted tap is ignored.
            tvAllow.setOnClickListenerWithDelay(2000) { _ ->
                adDialog.dismiss()
                onAccept()
            }
            tvClose.setOnClickListenerWithDelay(2000) { _ ->
                adDialog.dismiss()
                showAd()
            }
            adDialog.setContentView(view)
            adDialog.setOnShowListener(DialogShowListener(adDialog, 4))
            adDialog.setCanceledOnTouchOutside(false)
            // Back presses and outside touches cannot close this dialog, so only the two buttons
            // end it.
            adDialog.setCancelable(false)
            // The dialog is not shown when the activity is finishing, so no window is attached to
            // an activity that is going away.
            if (!activity.isFinishing) {
                adDialog.show()
            }
        } else {
            onAgree()
        }
    }
}
