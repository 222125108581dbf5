/*
 * Suspending action that sends the fragment's stored double-sign secret as "doublePointSecret" to
 * receiveDoubleSignPoint and returns the Result built by execute.
 */
package app.coroutine

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class ReceiveDoubleSignCoroutine(
    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>,
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        val map = HashMap<String, String>()
        // Requires earnGoldBean to be set first, as SignInContinuation does from a successful
        // response; otherwise the !! throws.
        val doubleSignedSecret = fragment.earnGoldBean!!.doubleSignedSecret
        map["doublePointSecret"] = doubleSignedSecret
        return execute {
            api.receiveDoubleSignPoint(map)
        }
    }
}
