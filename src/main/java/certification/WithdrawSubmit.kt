/*
 * Submits a withdrawal request with the identity fields, amount, method and stored oaid. On
 * success it copies the returned balance into the locally saved user before reporting back. Like
 * the edit request, it is invoked as a suspend function from a coroutine. The request and the user
 * save run on the caller's dispatcher, and only the callback and toast switch to the main thread.
 */
package certification

import android.text.TextUtils
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.dialog.CertificationResultCallback
import app.toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserManager
import app.dialog.AppContextHolder
import app.dialog.MmkvStore

class WithdrawSubmit(
    private val mobile: String,
    private val realName: String,
    private val idCardNo: String,
    private val withdrawMoney: String,
    private val withdrawMethod: Int,
    private val callback: CertificationResultCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val map = HashMap<String, String>().apply {
                this["mobile"] = mobile
                this["realName"] = realName
                this["idCardNo"] = idCardNo
                this["withdrawMoney"] = withdrawMoney
                this["oaid"] = MmkvStore.getValue("oaid","") as String
                // The method code is sent as its decimal text, so 2 becomes "2".
                this["withdrawMethod"] = withdrawMethod.toString()
            }
            getApi().withdrawSubmit(map)
        }
        if(result.isSuccess){
            val httpResponse = result.getOrThrow()
            if (httpResponse.code == 200) {
                //收益返回同步到本地
                val userInfo = UserManager.getUser(AppContextHolder.appContext)
                // The user is loaded, updated and saved before the callback fires, so a listener
                // reading UserManager sees the new point and money values. hasWithdraw is set to 1
                // on every successful submit.
                userInfo.hasWithdraw = 1
                userInfo.point = (httpResponse.data as ReceiveGoldData).point
                userInfo.money = (httpResponse.data as ReceiveGoldData).money
                UserManager.saveUser(AppContextHolder.appContext, userInfo)
                withContext(Dispatchers.Main) {
                    // The success message given to the callback is the tips text from the response
                    // data.
                    callback.invoke(true, (httpResponse.data as ReceiveGoldData).tips)
                }
            } else {
                val msg = httpResponse.msg
                if (!TextUtils.isEmpty(msg)) {
                    withContext(Dispatchers.Main){
                        callback.invoke(false, msg)
                    }
                } else {
                    withContext(Dispatchers.Main){
                        callback.invoke(false, "请求错误，未知异常")
                    }
                }
            }
        }
        // A failed request shows a toast and leaves the callback uncalled.
        if(result.isFailure){
            withContext(Dispatchers.Main){
                ToastUtil.show("请求错误，请检查网络")
            }
        }
    }
}
