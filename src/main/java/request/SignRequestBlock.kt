package request

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Loads the earn page: the sign-in state and the task lists. */
class SignRequestBlock : suspend () -> Result<EarnGoldBean> {
    override suspend fun invoke(): Result<EarnGoldBean> = execute { getApi().earnGoldInfo(HashMap()) }
}
