/*
 * Sends the given secret as doublePointSecret to getDoubleCapsuleRewards. The response comes back
 * as a BarrierBean in the Result that execute wraps around it.
 */
package app.tallazo

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute

internal class DoubleCapsuleRewardsCoroutine(
    private val secret: String
) : suspend () -> Result<BarrierBean> {
    override suspend fun invoke() = execute {
        DoubleCapsuleRewardsRequest(secret).request()
    }

    private class DoubleCapsuleRewardsRequest(
        private val secret: String
    ) {
        /**
         * Each call builds a new map holding only this one field.
         */
        suspend fun request() = getApi().getDoubleCapsuleRewards(HashMap<String, String>().apply {
            put("doublePointSecret", secret)
        })
    }
}
