package app.wechat

import com.tencent.mm.opensdk.modelmsg.SendAuth
import wechat.WxApiHolder

/**
 * Asks WeChat to authorise the app. WeChat answers WXEntryActivity with the auth code, which binds
 * the account; state names the screen that asked.
 */
class WechatBinder {
    fun bind(state: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        WxApiHolder.instance.value.api.sendReq(req)
    }
}
