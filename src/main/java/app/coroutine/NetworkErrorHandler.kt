/*
 * Error callback that discards the throwable and toasts a fixed network-unstable message.
 */
package app.coroutine

import app.toast.ToastUtil

internal class NetworkErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtil.showMessage("当前网络不稳定，请重新操作")
    }
}
