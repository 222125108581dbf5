package app.idiom.presenter

import app.toast.ToastUtil

class LogoutErrorHandler : suspend (Throwable) -> Unit {

    /** A failed logout keeps the current user and shows the retry toast. */
    override suspend fun invoke(error: Throwable) {
        ToastUtil.showText("当前网络不稳定，请重新操作")
    }
}
