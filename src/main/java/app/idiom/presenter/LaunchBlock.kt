package app.idiom.presenter

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/** After a watched video: asks for one more scratch card and loads the card again. */
class LaunchBlock : suspend () -> Result<GuaGuaBean> {
    override suspend fun invoke(): Result<GuaGuaBean> = execute { getApi().addGuaGuaNumber(HashMap()) }
}
