/*
 * Handles the result of resending details for an existing order. On success it dismisses the form,
 * then either shows a toast when the amount text is "0.3" or "0.30", or opens a success-layout
 * CertificationDialog on hostActivity and runs successCallback. On failure it shows errorMsg in
 * the form's error view.
 */
package com.jallenia.walke.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cscm.union.R
import app.toast.ToastUtil

class SuccessResultCallback(
    private val dialog: CertificationDialog,
    private val amountText: String?,
    private val errorView: TextView
) : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, errorMsg: String) {
        if (isSuccess) {
            dialog.dismiss()
            if (!TextUtils.isEmpty(amountText) && ("0.3" == amountText || "0.30" == amountText)) {
                ToastUtil.showSuccess("提交成功，正在认证身份信息...")
            } else {
                // Requires the original dialog's hostActivity, which is dereferenced with !!.
                val successDialog = CertificationDialog(
                    dialog.hostActivity!!,
                    R.layout.dialog_certification_success_layout
                )
                successDialog.show(dialog.hostActivity!!.supportFragmentManager, "certification_success")
                dialog.successCallback?.invoke()
            }
        } else {
            errorView.visibility = View.VISIBLE
            errorView.text = errorMsg
        }
    }
}
