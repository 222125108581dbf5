/*
 * Builds the double-sign reward request body from the fragment's current sign data, then runs the
 * API call through execute and returns its Result.
 */
package app.coroutine

import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import androidx.databinding.ViewDataBinding

internal class DoubleSignRequest(
    private val fragment: BaseTaskChainFragment<BaseViewModel<*>, ViewDataBinding>
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        val map = HashMap<String, String>()
        // Throws if earnGoldBean is null, so that bean must already be loaded before this request
        // runs.
        map["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute { getApi().receiveDoubleSignPoint(map) }
    }
}
