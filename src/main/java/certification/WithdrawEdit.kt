/*
 * Submits an edit to an existing withdrawal application and reports the outcome. It sends the
 * contact and identity fields, plus the stored oaid, as a string map. The class is itself a
 * suspend function taking a scope, so it must be invoked from a coroutine. The request runs on the
 * caller's dispatcher, and only the callback and toast switch to the main thread.
 */
package certification

import android.text.TextUtils
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.dialog.SuccessResultCallback
import app.toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialog.MmkvStore

class WithdrawEdit(
    private val mobile: String,
    private val realName: String,
    private val idCardNo: String,
    private val withdrawApplyId: String,
    private val callback: SuccessResultCallback
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every response calls back on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from reading or casting the stored oaid, or from the request itself, is
        // captured in result as a failure instead of propagating.
        val result = runCatching {
            val map = HashMap<String, String>().apply {
                this["mobile"] = mobile
                this["realName"] = realName
                this["idCardNo"] = idCardNo
                this["withdrawApplyId"] = withdrawApplyId
                this["oaid"] = MmkvStore.getValue("oaid","") as String
            }
            getApi().withdrawEdit(map)
        }
        if(result.isSuccess){
            val httpResponse = result.getOrThrow()
            // Only code 200 counts as success, and the message passed with success is empty.
            if (httpResponse.code == 200) {
                withContext(Dispatchers.Main) {
                    callback.invoke(true, "")
                }
            } else {
                val msg = httpResponse.msg
                if (!TextUtils.isEmpty(msg)) {
                    withContext(Dispatchers.Main){
                        callback.invoke(false, msg)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.invoke(false, "请求错误，未知异常")
                    }
                }
            }
        }
        // On failure the callback is never invoked, so the caller gets no result and the user only
        // sees a toast.
        if(result.isFailure){
            withContext(Dispatchers.Main) {
                ToastUtil.show("请求错误，请检查网络")
            }
        }
    }
}
