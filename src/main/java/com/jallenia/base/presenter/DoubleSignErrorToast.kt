/*
 * Shows one fixed network-unstable toast for any double-sign failure and does not read the error.
 */
package com.jallenia.base.presenter

import app.coroutine.ReflectiveHolder
import app.toast.ToastUtil

internal suspend fun BasePresenter<ReflectiveHolder<*>>.showDoubleSignError(error: Throwable) {
    ToastUtil.show("当前网络不稳定，请重新操作")
}
