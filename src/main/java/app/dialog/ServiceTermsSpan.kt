/*
 * Clickable text span that opens the service terms URL in WebViewActivity and draws its text in
 * the given color without an underline.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.config.AgreementUrls
import com.jallenia.base.view.activity.WebViewActivity

class ServiceTermsSpan(
    private val activity: Activity,
    private val colorRes: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val activity = activity
        activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", AgreementUrls.serviceTermsUrl())
        })
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        val color = colorRes
        // colorRes is a resource id, resolved against the activity's resources each time the span
        // is drawn.
        ds.color = activity.resources.getColor(color)
    }
}
