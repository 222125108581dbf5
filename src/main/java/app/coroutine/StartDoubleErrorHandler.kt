package app.coroutine

import app.toast.ToastUtil

/**
 * BaseTaskChainFragment.startDoubleNotice 的 onError 回调。
 * 入口：BaseTaskChainFragment.startDoubleNotice
 */
fun startDoubleErrorHandler() {
    // Used only for thrown errors. Result.Failure is toasted in the result handler.
    ToastUtil.showWarning("当前网络不稳定，请重新操作")
}
