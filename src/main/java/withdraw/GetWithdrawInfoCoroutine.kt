/*
 * Fetches the withdraw method from the server and reports the outcome to a four-argument callback
 * on the main thread. The request carries the OAID, the device model and the device start time.
 * Results arrive as (success, message, method, countdown). Success passes the server's method and
 * countdown with an empty message; every failure passes the method value 3 and countdown 0 with a
 * message.
 */
package withdraw

import com.jallenia.base.data.net.getApi
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.dialog.AppConfig2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getWithdrawInfo(callback: (Boolean, String, Int, Int) -> Unit) {
    // runCatching routes any thrown exception, not only a timeout, into the final else branch.
    kotlin.runCatching {
        val params = hashMapOf(
            "oaid" to AdLocalCache.getOaid(),
            "model" to AppConfig2.deviceModel,
            "deviceStartTime" to AdLocalCache.getDeviceStartTime().toString()
        )
        getApi().getWithdrawMethod(params)
    }.apply {
        if (isSuccess) {
            getOrThrow().run {
                if (code == 200) {
                    withContext(Dispatchers.Main) {
                        callback.invoke(
                            true,
                            "",
                            data.withdrawMethod,
                            data.testWithdrawCountdown
                        )
                    }
                } else {
                    // A non-200 reply with an empty msg falls back to a fixed message, so the
                    // callback never receives a blank one.
                    if (msg.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            callback.invoke(
                                false,
                                msg,
                                3,
                                0
                            )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callback.invoke(
                                false,
                                "请求服务器发生了未知错误",
                                3,
                                0
                            )
                        }
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                callback.invoke(
                    false,
                    "请求超时，请检查网络",
                    3,
                    0
                )
            }
        }
    }
}
