package tallazo

import com.jallenia.base.data.bean.TallaZoRewardsBean
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.TallaZoFragment

/** A drawn capsule starts the opening animation (the fragment observes rewardsLiveData). */
class TallaZoDrawResultCollector(private val fragment: TallaZoFragment) : suspend (Result<TallaZoRewardsBean>) -> Unit {
    override suspend fun invoke(value: Result<TallaZoRewardsBean>) {
        if (value is Result.Success) {
            fragment.rewardsLiveData.value = value.data
        }
    }
}
