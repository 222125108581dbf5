/*
 * Agree-button listener for the terms dialog: it refuses with a hint until the agreement flag is
 * set, then records acceptance in MmkvStore and in private SharedPreferences, dismisses the dialog
 * and calls onAgreed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.toast.ToastUtil
import kotlin.jvm.internal.Ref

class PolicyAgreeClick(
    private val agreementChecked: Ref.BooleanRef,
    private val activity: Activity,
    private val dialog: Dialog,
    private val onAgreed: () -> Unit,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        // The flag is a shared reference, so the checkbox state is read at click time.
        if (!agreementChecked.element) {
            ToastUtil.showHint("请勾选并同意《服务条款》和《隐私政策》")
            return
        }

        val activity = activity
        MmkvStore.putValue("is_accept_agreement", true)
        activity.getSharedPreferences("policy:agree", 0).edit()
            .putString("policy:agree", "agree")
            .apply()
        dialog.dismiss()
        onAgreed()
    }
}
