package app.ui.handlers

import dialog.WithdrawDialog

/**
 * The withdraw screen's "去绑定": asks WeChat to authorise the app, tagged "withdraw". (It also
 * served a media library's own analytics event, which is the library's and not kept.)
 */
class WithdrawEventHandler(
    val owner: Any,
) : WithdrawDialog.OnClickCallback {
    override fun onClick() {
        // waits for issue 13 (WechatBinder, the WeChat authorisation): WechatBinder().bind("withdraw")
    }
}
