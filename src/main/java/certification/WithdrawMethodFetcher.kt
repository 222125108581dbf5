/*
 * Fetches the withdraw method with an empty parameter map and passes (success, message, method) to
 * the callback. A 200 reply passes an empty message and the server's method value. Any other
 * reply, or an exception thrown by the request, passes false, either the server message or a fixed
 * text, and method 3.
 */
package certification

import android.text.TextUtils
import com.jallenia.base.data.bean.WithdrawMethod
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithdrawMethodFetcher(
    private val callback: (Boolean, String, Int) -> Unit   // isSuccess, msg, withdrawMethod
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any throwable from the request into a failed Result, so only one of
        // the two branches below runs.
        val result = runCatching { getApi().getWithdrawMethod(HashMap<String, String>()) }
        result.onSuccess {
            // Only code 200 counts as success. Every callback runs on Main.
            if (it.code == 200) {
                withContext(Dispatchers.Main) {
                    callback(true, "", it.data.withdrawMethod)
                }
            } else {
                // A null or empty server msg falls back to the fixed text.
                if (!TextUtils.isEmpty(it.msg)) {
                    withContext(Dispatchers.Main) {
                        callback(false, it.msg, 3)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback(false, "\u8bf7\u6c42\u9519\u8bef\uff0c\u672a\u77e5\u5f02\u5e38", 3)
                    }
                }
            }
        }
        // A thrown request error is reported here and is not rethrown.
        result.onFailure {
            withContext(Dispatchers.Main) {
                callback(false, "\u8bf7\u6c42\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc", 3)
            }
        }
    }
}
