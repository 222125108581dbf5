/*
 * Processes the WeChat bind response. On success it persists the returned token, user and step
 * count, then blanks the saved sign-in date so the next earn-page load signs in again. On failure
 * it toasts a login-failure message.
 */
package app.idiom.presenter

import android.content.Context
import androidx.core.content.edit
import app.dialog.AppContextHolder
import app.step.StepDataManager
import app.toast.ToastUtil
import user.UserManager
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result

class WechatBindResultHandler(private val onResult: (Boolean) -> Unit) : suspend (Result<UserBean>) -> Unit {

    override suspend fun invoke(result: Result<UserBean>) {
        var isBindSuccess = false
        if (result is Result.Success) {
            val user = result.data
            UserManager.saveToken(AppContextHolder.ContextProvider.getApplication(), user.token)
            UserManager.saveUser(AppContextHolder.ContextProvider.getApplication(), user)
            StepDataManager.saveStepNumber(AppContextHolder.ContextProvider.getApplication(), user.stepNumber)
            // 重置签到时间
            val lastDatePreferences = AppContextHolder.ContextProvider.getApplication().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
            lastDatePreferences.edit {
                putString("sign:lastDate", "")
            }

            isBindSuccess = true
        }
        if (result is Result.Failure) {
            ToastUtil.showMessage("微信登录失败")
        }

        // onResult runs once for every result and is true only on success; a result that is
        // neither Success nor Failure also reports false, without a toast.
        onResult(isBindSuccess)
    }
}
