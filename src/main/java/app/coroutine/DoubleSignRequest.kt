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
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Result<*> {
        // Only the HashMap type is checked at runtime. The String type arguments are unchecked.
        val map = androidx.constraintlayout.core.b_2.d(Unit) as HashMap<String, String>
        // earnGoldBean must be non-null, or this throws before any request is sent.
        map["doublePointSecret"] = fragment.earnGoldBean!!.doubleSignedSecret
        return execute { getApi().receiveDoubleSignPoint(map) }
    }
}
