/*
 * Queries the withdraw result and reports it to the callback on the Main dispatcher. Code 200
 * passes true and the returned log bean. Any other code passes false, either the server message or
 * a fixed text, and null. When the request throws, no callback runs and only a toast is shown.
 */
package certification

import android.text.TextUtils
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.base.data.net.getApi
import app.toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithdrawQueryFetcher(
    private val callback: (Boolean, String, WithdrawLogBean?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { getApi().withdrawQueryResult(HashMap<String, String>()) }
        result.onSuccess {
            if (it.code == 200) {
                // Every callback runs on Main.
                withContext(Dispatchers.Main) {
                    callback(true, "", it.data)
                }
            } else {
                // A null or empty msg uses the fixed fallback text instead.
                if (!TextUtils.isEmpty(it.msg)) {
                    withContext(Dispatchers.Main) {
                        callback(false, it.msg, null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback(false, "\u8bf7\u6c42\u9519\u8bef\uff0c\u672a\u77e5\u5f02\u5e38", null)
                    }
                }
            }
        }
        // Callers waiting on the callback get no call in this case.
        result.onFailure {
            withContext(Dispatchers.Main) {
                ToastUtil.showToast("\u8bf7\u6c42\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc")
            }
        }
    }
}
