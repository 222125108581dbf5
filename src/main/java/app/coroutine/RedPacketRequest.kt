package app.coroutine

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

/**
 * The red-packet request run when the start-up red packet is opened (RetryOrCertificateCheck).
 */
suspend fun redPacketRequest(): Result<GetGoldBean> = execute {
    // No parameters are sent.
    val params = HashMap<String, String>()
    getApi().receiveRedPacketPoint(params)
}
