/*
 * Confirm-button listener for an invite code: blank or whitespace-only input shows a toast and
 * stops, otherwise the trimmed text is passed with the dialog to onConfirm; the dialog is not
 * dismissed here.
 */
package app.dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.toast.ToastUtil

class InviteCodeConfirmClick(
    private val inputField: EditText,
    private val onConfirm: (Dialog, String) -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        val inviteCode = inputField
        if (TextUtils.isEmpty(inviteCode.text.toString().trim())) {
            ToastUtil.show("您还没有填写邀请码")
            return
        }
        onConfirm(dialog, inviteCode.text.toString().trim())
    }
}
