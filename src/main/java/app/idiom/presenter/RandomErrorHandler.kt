package app.idiom.presenter

import app.toast.ToastUtil

/** A bubble request that failed: the bubble stays, the user is told to try again. */
class RandomErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
