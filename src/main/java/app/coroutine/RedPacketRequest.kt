package app.coroutine

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * BaseTaskChainFragment.startRedPacket 的 suspend block。
 * 入口：BaseTaskChainFragment.startRedPacket
 */
suspend fun redPacketRequest(): Any = execute {
    // No parameters are sent. The result is returned untyped as Any.
    val params = HashMap<String, String>()
    getApi().receiveRedPacketPoint(params)
}
