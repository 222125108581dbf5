/*
 * Suspending error callback that ignores the throwable and shows a network-retry toast.
 */
package app.idiom.presenter

import app.toast.ToastUtil

class ClickStepErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        ToastUtil.showText("当前网络不稳定，请重新操作")
    }
}
