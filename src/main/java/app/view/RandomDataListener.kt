package app.view

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean

/** The home page as MainFragmentPresenter and the home handlers update it. */
interface RandomDataListener {
    fun refreshRandomItems()

    fun setCurrentStage(stage: Int)

    fun onEarnGoldResult(responseEarn: EarnGoldBean)

    fun onRandomItemUpdated(index: Int, randomDataBean: RandomDataBean)

    fun startRefreshTimer(seconds: Int)

    fun getAppName(): String
}
