package com.jallenia.walke.dialog

import android.content.Intent
import certification.WithdrawAgreementFetcher
import com.jallenia.base.view.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u7.l0_2

/**
 * The agreement URL is fetched first. The web view starts only when the fetch reports success
 * through WebViewResultHandler.
 */
class OpenWebViewAction(private val dialog: CertificationDialog) : () -> Unit {
    override fun invoke() {
        val intent = Intent(dialog.activity, WebViewActivity::class.java)
        val handler = WebViewResultHandler(intent, dialog)
        CoroutineScope(l0_2.c_3).launch(block = WithdrawAgreementFetcher(handler))
    }
}
