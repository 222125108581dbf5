/*
 * Suspending call that fetches open-red-envelope progress with an empty parameter map. It leaves
 * it to execute to turn the API response into a Result of StormBean.
 */
package app.ui.handlers

import com.jallenia.base.data.bean.StormBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute
import java.util.HashMap

class ProgressFetchCoroutine : suspend () -> Result<StormBean> {
    override suspend fun invoke(): Result<StormBean> {
        return execute {
            val api = getApi()
            val map = HashMap<String, String>()
            api.getOpenRedEnvelopesProgress(map)
        }
    }
}
