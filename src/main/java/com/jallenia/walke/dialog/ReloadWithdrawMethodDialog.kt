package com.jallenia.walke.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cscm.union.R

/**
 * Asked when the withdraw method is still unknown: retry fetching it, or cancel. RELOAD is the
 * offer after a failed fetch, MULTIPLE the one after several retries failed.
 */
class ReloadWithdrawMethodDialog(val hostActivity: AppCompatActivity, val mode: Mode) :
    QQClearDialog(R.layout.dialog_reload_withdraw_method) {
    enum class Mode { RELOAD, MULTIPLE }

    var retryCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun onLayoutInflated(viewLayout: View) {
        viewLayout.findViewById<TextView>(R.id.tv_reload_message).text =
            if (mode == Mode.RELOAD) "获取提现方式失败，请重试" else "多次获取提现方式失败，请检查网络后重试"
        viewLayout.findViewById<View>(R.id.tv_reload_retry).setOnClickListener {
            dismiss()
            retryCallback?.invoke()
        }
        viewLayout.findViewById<View>(R.id.tv_reload_cancel).setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
    }
}
