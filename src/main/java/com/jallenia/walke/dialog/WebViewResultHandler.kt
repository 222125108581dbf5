/*
 * Receives the agreement fetch result. On success it stores the data string as the "url" extra and
 * starts the activity from the dialog's activity, which is skipped if that activity is gone. On
 * failure it only logs.
 */
package com.jallenia.walke.dialog

import android.content.Intent
import android.util.Log

class WebViewResultHandler(
    private val intent: Intent,
    private val certificationDialog: CertificationDialog
) : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, data: String) {
        if (isSuccess) {
            intent.putExtra("url", data)
            certificationDialog.activity?.startActivity(intent)
        } else {
            Log.e("TAG", "setViewData: 网络错误")
        }
    }
}
