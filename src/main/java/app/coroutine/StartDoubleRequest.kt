/*
 * Suspend block that asks the API to change double points.
 */
package app.coroutine

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * BaseTaskChainFragment.startDoubleNotice 的 suspend block。
 * 入口：BaseTaskChainFragment.startDoubleNotice
 */
suspend fun startDoubleRequest() = execute {
    // Left empty, so the request carries no parameters.
    val params = HashMap<String, String>()
    getApi().changeDoublePoint(params)
}
