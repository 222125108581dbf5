/*
 * Calls getTallaZoInfo with an empty parameter map. The response comes back as a TallaZoInfoBean
 * in the Result that execute wraps around it.
 */
package app.tallazo

import com.jallenia.base.data.bean.TallaZoInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute

internal class TallaZoInfoCoroutine : suspend () -> Result<TallaZoInfoBean> {
    override suspend fun invoke() = execute {
        TallaZoInfoRequest().request()
    }

    private class TallaZoInfoRequest {
        suspend fun request() = getApi().getTallaZoInfo(HashMap<String, String>())
    }
}
