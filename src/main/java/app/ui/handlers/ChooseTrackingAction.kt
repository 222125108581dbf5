package app.ui.handlers

import android.view.View
import app.wechat.WechatBinder

/** Click action that asks WeChat to authorise the app, tagged "choose" (WeChat login). */
object ChooseTrackingAction : (View) -> Unit {
    /**
     * A new binder is created on each click, and the view is not used.
     */
    override fun invoke(view: View) {
        WechatBinder().bind("choose")
    }
}
