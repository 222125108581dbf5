package app.idiom.presenter

import com.jallenia.base.data.bean.GetGuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** Scratches the card: the server draws the fish and pays for them. */
class ApiRequestBlock : suspend () -> Result<GetGuaGuaBean> {
    override suspend fun invoke(): Result<GetGuaGuaBean> = execute { getApi().getGuaGua(HashMap()) }
}
