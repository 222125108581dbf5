/*
 * Applies a double-sign Result. On success it saves the returned point and money into the stored
 * user info. With an activity, it then shows the reward dialog, runs onSuccess and saves the
 * current time under signInfo. A failure shows its error message as a toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.dialog.MmkvStore
import app.coroutine.ReflectiveHolder
import user.UserManager as UserUtil
import app.toast.ToastUtil

/**
 * 双倍积分领取
 */
internal suspend fun BasePresenter<ReflectiveHolder<*>>.handleDoubleSignResult(
    result: Result<GetGoldBean>,
    activity:Activity?,
    onSuccess: () -> Unit,
) {
    when (result) {
        is Result.Success -> {
            val userInfo = UserUtil.getUserInfo(AppContextHolder.get())
            userInfo.point = result.data.point
            userInfo.money = result.data.money
            UserUtil.setUserInfo(AppContextHolder.get(), userInfo)
            // The user info is already saved at this point. Without an activity no dialog can be
            // shown, onSuccess is not called and no time is recorded, so the user sees only the
            // network toast.
            if (activity != null) {
                DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point, result.data.money)
                onSuccess.invoke()
                MmkvStore.putValue("signInfo", System.currentTimeMillis())
            } else {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        }

        is Result.Failure -> {
            ToastUtil.showToast(result.errorMsg)
        }

        else -> {}
    }
}
