package app.idiom.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Collects a home gold bubble: key is the gold it shows (a barrier bubble sends 666). */
class RandomDataCoroutine(private val key: String?) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        val map = HashMap<String, String>()
        map["point"] = key.orEmpty()
        return execute { getApi().receiveRandomPoint(map) }
    }
}
