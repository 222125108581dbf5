/*
 * Registers the device as a tourist account, stores the returned token and user, and then reports
 * back to the caller through a success or failure callback. The request sends the device model and
 * a channel code chosen from the ROM checks.
 */
package com.jallenia.walke.ui.splash

import android.os.Build
import app.dialog.AppContextHolder
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import rom.RomUtils
import user.UserManager

class SplashViewModel : BaseViewModel<Any>() {

    /**
     * 实现游客登录（无需账号密码即可获取用户信息）
     */
    fun login(onSuccess: () -> Unit, onFailed: () -> Unit) {
        launch({
            val loginParams = HashMap<String, String>()
            loginParams["model"] = Build.MODEL // 设备型号
            // The first matching check wins, in the order EMUI, MIUI, OPPO, VIVO; for example, a
            // device that passes the EMUI check sends "004" even if a later check would also pass.
            loginParams["realChannel"] = when {
                RomUtils.check("EMUI") -> "004"// 华为
                RomUtils.check("MIUI") -> "003"// 小米
                RomUtils.check("OPPO") -> "001"// OPPO
                RomUtils.check("VIVO") -> "002"// VIVO
                else -> "000" // 其他设备
            }
            execute {
                getApi().doRegisterTourist(loginParams)
            }
        }, { result ->
            // The new tourist's token and user are stored, so the next start finds the token.
            val user = (result as? Result.Success<*>)?.data as? UserBean
            // When the result is not a Success carrying a UserBean, nothing is saved but onSuccess
            // still runs, so the next start finds no token and registers again.
            if (user != null) {
                UserManager.saveToken(AppContextHolder.getContext(), user.token)
                UserManager.saveUser(AppContextHolder.getContext(), user)
            }
            onSuccess()
        }, {
            onFailed()
        })
    }

}
