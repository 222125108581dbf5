package com.jallenia.base.presenter

import android.app.Activity
import app.dialog.DialogHelper
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import user.UserManager

/** DialogConfirmAction's claim: the gold a dialog's secret pays, through the double-point endpoint. */
internal class CommonReceivePointRequest(private val secret: String) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> =
        execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to secret)) }
}

/** Stores the server's totals on [user] and shows the reward dialog for [point]. */
internal class CommonReceivePointResultHandler(
    private val user: UserBean,
    private val activity: Activity,
    private val point: Int
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result !is Result.Success) return
        user.point = result.data.point
        user.money = result.data.money
        UserManager.saveUser(activity, user)
        DialogHelper.showRewardDialog(activity, false, point, result.data.point, result.data.money)
    }
}
