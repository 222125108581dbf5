package app.ui.handlers

import android.view.View
import app.wechat.WechatBinder

/**
 * Ignores the clicked view and asks WeChat to authorise the app, tagged "choose" (WeChat login).
 */
@Suppress("FunctionName")
val `ChooseEventLogger`: (View) -> Unit = { _: View ->
    WechatBinder().bind("choose")
}
