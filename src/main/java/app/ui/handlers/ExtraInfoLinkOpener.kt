/*
 * Opens an extra-info entry's link in the web view screen, passing it under the "url" extra;
 * entries whose link is null are ignored.
 */
package app.ui.handlers

import android.content.Intent
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.ralterix.android.extrainfo.ExtraInfoLayout

class ExtraInfoLinkOpener(
    val activity: SettingActivity
) : Function1<ExtraInfoLayout.ExtraInfo, Unit> {
    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        val url = info.link
        if (url != null) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }
}
