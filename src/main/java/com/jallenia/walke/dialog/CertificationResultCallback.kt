package com.jallenia.walke.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cscm.union.R
import app.toast.ToastUtil

/**
 * 认证结果回调
 */
class CertificationResultCallback(private val dialog:CertificationDialog, private val amountText : String?, private val statusView : TextView): (Boolean,String)->Unit{
    override fun invoke(isSuccess: Boolean, error: String) {
        if (isSuccess) {
            dialog.dismiss()
            // Only the amount "0.3" skips the success dialog and just toasts; a non-empty error
            // string on success is shown as the toast text instead of the default message.
            if(!TextUtils.isEmpty(amountText)&&amountText=="0.3"){
                dialog.successCallback?.invoke()
                if(!TextUtils.isEmpty(error)){
                    ToastUtil.show(error)
                }else{
                    ToastUtil.show("提交成功，正在认证身份信息...")
                }
            }else{
                // hostActivity must be non-null here, or the !! throws after the first dialog is
                // already dismissed.
                CertificationDialog(dialog.hostActivity!!,R.layout.dialog_certification_success_layout).show(dialog.hostActivity!!.supportFragmentManager,"certification_success")
                dialog.successCallback?.invoke()
            }
        }else{
            // Failure leaves the dialog open and shows the error inline.
            statusView.visibility = View.VISIBLE
            statusView.text = error
        }
    }
}
