package com.jallenia.base.presenter

import app.coroutine.ReflectiveHolder
import app.idiom.presenter.WechatBindErrorHandler
import app.idiom.presenter.WechatBindResultHandler
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/** Binds the WeChat user of an auth code to the account; onResult tells whether it worked. */
class WxActivityPresenter : BasePresenter<ReflectiveHolder<*>>() {
    fun bindWechat(params: HashMap<String, String>, onResult: (Boolean) -> Unit) {
        launch({ execute { api.bindWechat(params) } }, WechatBindResultHandler(onResult), WechatBindErrorHandler(onResult))
    }
}
