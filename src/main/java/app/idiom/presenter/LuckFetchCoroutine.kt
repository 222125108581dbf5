package app.idiom.presenter

import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Loads the lucky wheel: draws left today and now, the wait before the next one, the fragments. */
class LuckFetchCoroutine : suspend () -> Result<LuckBean> {
    override suspend fun invoke(): Result<LuckBean> = execute { getApi().getLuckInfo(HashMap()) }
}
