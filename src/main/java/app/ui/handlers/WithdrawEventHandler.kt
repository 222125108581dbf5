package app.ui.handlers

import app.wechat.WechatBinder
import dialog.WithdrawDialog

/**
 * The withdraw screen's "去绑定": asks WeChat to authorise the app, tagged "withdraw". (It also
 * served a media library's own analytics event, which is the library's and not kept.)
 */
class WithdrawEventHandler(
    val owner: Any,
) : WithdrawDialog.OnClickCallback {
    override fun onClick() {
        WechatBinder().bind("withdraw")
    }
}
