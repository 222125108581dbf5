/*
 * Click action for the agreement link. It prepares an Intent for WebViewActivity, then fetches the
 * agreement on an IO coroutine. WebViewResultHandler adds the returned URL and starts the
 * activity.
 */
package com.jallenia.walke.dialog

import android.content.Intent
import certification.WithdrawAgreementFetcher
import com.jallenia.base.view.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenWebViewAction(private val dialog: CertificationDialog) : () -> Unit {
    override fun invoke() {
        // Uses the dialog's current activity, so the link is meant to be clicked while the dialog
        // is attached.
        val intent = Intent(dialog.activity, WebViewActivity::class.java)
        val handler = WebViewResultHandler(intent, dialog)
        CoroutineScope(Dispatchers.IO).launch(block = WithdrawAgreementFetcher(handler))
    }
}
