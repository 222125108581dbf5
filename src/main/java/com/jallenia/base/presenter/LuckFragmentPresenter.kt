package com.jallenia.base.presenter

import androidx.fragment.app.FragmentActivity
import app.coroutine.ReflectiveHolder
import app.dialog.LoadingDialogHelper
import app.idiom.presenter.LuckErrorHandler
import app.idiom.presenter.LuckFetchCoroutine
import app.idiom.presenter.LuckSuccessCoroutine
import app.toast.ToastUtil

class LuckFragmentPresenter : BasePresenter<ReflectiveHolder<*>>() {
    fun fetchLuck(activity: FragmentActivity?, onSuccess: (Any?) -> Unit) {
        // A null activity shows a toast and returns before the loading dialog appears or any
        // request starts.
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        LoadingDialogHelper.show(activity,"数据加载中")
        launch(
            LuckFetchCoroutine(),
            LuckSuccessCoroutine(onSuccess),
            LuckErrorHandler()
        )

    }
}
