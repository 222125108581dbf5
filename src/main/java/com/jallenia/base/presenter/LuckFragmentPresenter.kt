/*
 * Loads the draw info behind a loading dialog and hands the LuckBean to the caller. It also opens
 * the reward dialog for a draw.
 */
package com.jallenia.base.presenter

import androidx.fragment.app.FragmentActivity
import app.coroutine.ReflectiveHolder
import app.dialog.DialogHelper
import app.dialog.LoadingDialogHelper
import app.idiom.presenter.DismissLoadingAction
import app.idiom.presenter.LuckFetchCoroutine
import app.idiom.presenter.LuckSuccessCoroutine
import app.toast.ToastUtil
import com.jallenia.base.data.bean.LuckBean

class LuckFragmentPresenter : BasePresenter<ReflectiveHolder<*>>() {
    fun getLuckInfo(activity: FragmentActivity?, onSuccess: (LuckBean) -> Unit) {
        // A null activity gets the network toast and no request, so no loading dialog is opened
        // that would need dismissing.
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // The dialog is shown before launch. DismissLoadingAction(true) is passed as the third
        // handler, after the fetch and success coroutines.
        LoadingDialogHelper.show(activity,"数据加载中")
        launch(
            LuckFetchCoroutine(),
            LuckSuccessCoroutine(onSuccess),
            DismissLoadingAction(true)
        )

    }

    /** The reward dialog of a draw: phone fragments when fragmentType is above 0, else gold. */
    fun showRewardDialog(
        activity: FragmentActivity, title: String, isVideo: Boolean, rewardPoint: Int, point: Int,
        money: Float, fragmentType: Int, isStep: Boolean
    ) = DialogHelper.showRewardDialog(activity, isVideo, rewardPoint, point, money, fragmentType, isStep = isStep)
}
