/*
 * Clickable text span that opens WebViewActivity with the privacy policy address from
 * AgreementUrls in its url extra. It draws the linked text in colorRes without an underline.
 */
package app.dialog

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.config.AgreementUrls
import com.jallenia.base.view.activity.WebViewActivity

internal class PrivacyPolicySpan2(private val activity: FragmentActivity, private val colorRes: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", AgreementUrls.privacyPolicyUrl())
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false  // 去掉下划线
        // colorRes must be a color resource id, because an unknown id makes getColor throw
        // Resources.NotFoundException.
        ds.color = activity.resources.getColor(colorRes)
    }
}
