/*
 * Looks up the number typed into the activity's mobile field through getMobileInfo, with
 * runCatching turning any thrown error into a failure result. Only a response whose code is 200 is
 * handed to IpQueryResultCoroutine on the main dispatcher for display. A thrown error shows a
 * toast.
 */
package com.jallenia.walke.ui.activity

import com.jallenia.walke.net.getApiFestival
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IpMobileQueryCoroutine(
    private val activity: IpActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            getApiFestival().getMobileInfo(
                hashMapOf(
                    "mobile" to
                            activity.getDataBinding().etMobile.text.toString()
                )
            )
        }
        // A response that arrives with a code other than 200 shows neither a result nor the toast.
        result.getOrNull()
            ?.takeIf { it.code == 200 }
            ?.let { response ->
                withContext(Dispatchers.Main) {
                    // 切到主线程显示查询结果
                    IpQueryResultCoroutine(activity, response).invoke()
                }
            }
        if (result.isFailure) {
            activity.showToast("手机号归属地查询失败")
        }
    }
}
