/*
 * Click handler that saves the same two acceptance markers as AcceptAgreementAction, closes the
 * dialog and then runs onAccept.
 */
package app.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.SmoothCheckBox
import android.app.Dialog

internal class AgreeAndDismissAction(
    private val activity: FragmentActivity,
    box: SmoothCheckBox,
    private val dialog: Dialog,
    private val onAccept: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        MmkvStore.putValue("is_accept_agreement", true)
        val editor = activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
        editor.putString("policy:agree", "agree")
        editor.apply()
        // The dialog is dismissed before onAccept, so the callback runs with it already closed and
        // can open another screen without overlap.
        dialog.dismiss()
        onAccept.invoke()
    }
}
