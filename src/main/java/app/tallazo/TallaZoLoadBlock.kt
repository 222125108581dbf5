package app.tallazo

import com.jallenia.base.data.bean.TallaZoInfoBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute

/** After a watched video: asks for one more capsule draw and loads the capsule again. */
class TallaZoLoadBlock : suspend () -> Result<TallaZoInfoBean> {
    override suspend fun invoke() = execute { getApi().addTallaZoNumber(HashMap()) }
}
