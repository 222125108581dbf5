package wechat

import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's one handle on the WeChat open SDK, registered under the app's WeChat app id. */
class WxApiHolder private constructor() {
    val api: IWXAPI = WXAPIFactory.createWXAPI(AppContextHolder.get(), AppConfig2.wxAppId, true)
        .apply { registerApp(AppConfig2.wxAppId) }

    companion object {
        val instance: Lazy<WxApiHolder> = lazy { WxApiHolder() }
    }
}
