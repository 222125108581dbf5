/*
 * Logging out means registering a new tourist account: a fresh random device id goes to the
 * server. On success, the answer replaces the stored token, user and step count before the caller
 * is told.
 */
package com.jallenia.base.presenter

import android.content.Context
import androidx.core.content.edit
import app.coroutine.ReflectiveHolder
import app.idiom.presenter.LogoutErrorHandler
import app.step.StepDataManager
import user.UserManager
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.UUID

class LoginPresenter : BasePresenter<ReflectiveHolder<*>>() {
    fun logout(
        context: Context,
        onSuccess: () -> Unit
    ) {
        launch(
            block = {
                val params = hashMapOf<String, String>().apply {
                    // A new random id is made on each call, so no device id carries over from one
                    // logout to the next.
                    put("deviceId", UUID.randomUUID().toString())
                }
                execute { api.doRegisterTourist(params) }
            },
            success = { result ->
                if (result is Result.Success) {
                    // Only a Result.Success answer saves anything and calls onSuccess. Other
                    // results are dropped here without a message.
                    val token = result.data.token
                    UserManager.saveToken(context, token)
                    UserManager.saveUser(context, result.data)
                    StepDataManager.saveStepNumber(context, result.data.stepNumber)
                    // Resets the red packet close flag to 0 and the last sign date to an empty
                    // string so that they start over for the new account.
                    context.getSharedPreferences("redPacket:close", Context.MODE_PRIVATE)
                        .edit { putInt("redPacket:close", 0) }
                    context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                        .edit { putString("sign:lastDate", "") }
                    onSuccess()
                }
            },
            error = LogoutErrorHandler()
        )
    }
}
