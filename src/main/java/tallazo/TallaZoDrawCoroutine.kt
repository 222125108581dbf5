package tallazo

import com.jallenia.base.data.bean.TallaZoRewardsBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.net.execute

/** Draws one capsule: the capsule's new state and the reward. */
class TallaZoDrawCoroutine : suspend () -> Result<TallaZoRewardsBean> {
    override suspend fun invoke() = execute { getApi().getTallaZoRewards(HashMap()) }
}
