/*
 * Builds a WeChat web-page message from the ShareData's url, title and description, then sends it
 * to a single chat through the API held by WxApiHolder.
 */
package app.share

import com.jallenia.base.data.bean.ShareData
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import wechat.WxApiHolder

/** Shares a web page to a WeChat chat; WeChat's answer comes back to WXEntryActivity. */
class ShareHelper {
    fun share(data: ShareData) {
        val message = WXMediaMessage(WXWebpageObject(data.url))
        message.title = data.title
        message.description = data.description
        val req = SendMessageToWX.Req()
        // The current time in milliseconds makes each transaction tag distinct, so each answer can
        // be matched to its request.
        req.transaction = "webpage${System.currentTimeMillis()}"
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        WxApiHolder.instance.value.api.sendReq(req)
    }
}
