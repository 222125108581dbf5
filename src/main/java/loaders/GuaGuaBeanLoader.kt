package loaders

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Loads the scratch card: cards left, the wait for the next one, whether today's cards are done. */
class GuaGuaBeanLoader : suspend () -> Result<GuaGuaBean> {
    override suspend fun invoke(): Result<GuaGuaBean> = execute { getApi().getGuaGuaInfo(HashMap()) }
}
