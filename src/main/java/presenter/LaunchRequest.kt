package presenter

import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** One draw of the lucky wheel: the slot the server picked, the reward and the wheel's new state. */
class LaunchRequest : suspend () -> Result<GetLuckBean> {
    override suspend fun invoke(): Result<GetLuckBean> = execute { getApi().getLuck(HashMap()) }
}
