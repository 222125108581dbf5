/*
 * Click handler whose kind picks the action. Kind 0 opens WebViewActivity from a SettingActivity
 * with the agreement URL in the "url" extra. Every other kind runs checkAd on the MainFragment's
 * host with a DeferredAction. The target's type must match the kind, or the cast throws.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.config.AgreementUrls
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.MainFragment

class SettingMenuClick(
    private val kind: Int,
    private val target: Any,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
        0 -> {
            val context = target as SettingActivity
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", AgreementUrls.agreementUrl())
            context.startActivity(intent)
        }
        else -> {
            // requireContext throws if the fragment is not attached, and the context must be a
            // BaseActivity or the cast fails.
            val host = target as MainFragment
            (host.requireContext() as BaseActivity<*, *>).checkAd(null, DeferredAction(1, host))
        }
    }
    }
}
