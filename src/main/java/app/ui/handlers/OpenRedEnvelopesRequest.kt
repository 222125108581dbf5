/*
 * A suspend request that calls openRedEnvelopes with an empty parameter map, and execute wraps the
 * call into a Result.
 */
package app.ui.handlers

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.walke.net.execute

class OpenRedEnvelopesRequest : suspend () -> Result<*> {

    override suspend fun invoke(): Result<*> {
        return execute {
            api.openRedEnvelopes(HashMap())
        }
    }
}
