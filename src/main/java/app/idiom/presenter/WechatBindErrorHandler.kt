/*
 * Error callback that shows a retry toast and then reports the bind as failed through onResult.
 */
package app.idiom.presenter

import app.toast.ToastUtil

class WechatBindErrorHandler(private val onResult: (Boolean) -> Unit) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        ToastUtil.showText("当前网络不稳定，请重新操作")
        onResult(false)
    }
}
