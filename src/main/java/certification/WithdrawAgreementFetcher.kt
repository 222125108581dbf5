/*
 * Requests the withdraw agreement with an empty parameter map and reports the result to the
 * callback on the caller's dispatcher.
 */
package certification

import com.jallenia.base.data.bean.WithdrawAgreementBean
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.CoroutineScope

class WithdrawAgreementFetcher(
    private val callback: (Boolean, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching { getApi().withdrawAgreement(HashMap<String, String>()) }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Only code 200 passes the returned URL. Any other code, or any exception thrown by
            // the request, gives (false, "").
            if (data.code == 200) {
                callback(true, data.data.url)
            } else {
                callback(false, "")
            }
        }
        if (result.isFailure) {
            callback(false, "")
        }
    }
}
