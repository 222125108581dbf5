package app.tallazo

import android.view.View
import com.jallenia.base.data.bean.ShareData
import com.qq.e.R
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.share.ShareHelper

internal object ShareAppAction : (View) -> Unit {
    override fun invoke(view: View) {
        ShareHelper().share(
            ShareData().apply {
                // No image URL; the title embeds the app name from resources, and the link comes
                // from AppConfig2.
                img_url = ""
                description = "每天走几步就能挣钱，健康收益两不误"
                title = "我在${AppContextHolder.appContext.getString(R.string.app_name)}App每天挣几十，你也一起来赚零花钱吧!"
                url = AppConfig2.shareUrl
            }
        )
    }
}
