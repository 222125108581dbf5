/*
 * smsLogin and bindMobile both send the mobile number and code through one submit path. The two
 * differ only in the request made and the success toast. A success saves the token, user and step
 * count, clears the sign date, shows the toast and finishes the activity. A failure shows the
 * server's message, and an error shows a network message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import app.coroutine.ReflectiveHolder
import app.step.StepDataManager
import app.toast.ToastUtil
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import user.UserManager

/**
 * Phone login and phone binding with the SMS code the server sent. Either way the server answers
 * the user the phone now belongs to, which becomes the current user, and the screen closes.
 */
class PhoneLoginActivityPresenter: BasePresenter<ReflectiveHolder<*>>() {

    fun smsLogin(activity: Activity, mobile: String, code: String) =
        submit(activity, "登录成功") { api.smsLogin(hashMapOf("mobile" to mobile, "code" to code)) }

    fun bindMobile(activity: Activity, mobile: String, code: String) =
        submit(activity, "绑定成功") { api.bindMobile(hashMapOf("mobile" to mobile, "code" to code)) }

    /**
     * request is a suspend lambda run inside execute, so each caller supplies only its API call.
     */
    private fun submit(activity: Activity, done: String, request: suspend () -> com.jallenia.base.data.net.BaseResponse<UserBean>) {
        launch(
            block = { execute { request() } },
            success = { result ->
                when (result) {
                    is Result.Success -> {
                        // Result.Failure shows the server's errorMsg and Result.Error a network
                        // toast. The error lambda below shows the same network toast.
                        val user = result.data
                        UserManager.saveToken(activity, user.token)
                        UserManager.saveUser(activity, user)
                        StepDataManager.saveStepNumber(activity, user.stepNumber)
                        // Only the sign date is cleared here. The red packet close flag that
                        // logout resets is left unchanged.
                        activity.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                            .edit { putString("sign:lastDate", "") }
                        ToastUtil.show(done)
                        // Finishing comes last, after the saves and the toast.
                        activity.finish()
                    }
                    is Result.Failure -> ToastUtil.show(result.errorMsg)
                    is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
                }
            },
            error = { ToastUtil.show("当前网络不稳定，请重新操作") }
        )
    }
}
