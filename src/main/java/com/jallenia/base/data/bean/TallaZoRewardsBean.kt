package com.jallenia.base.data.bean

/** One capsule draw: the capsule's new state and the reward. */
data class TallaZoRewardsBean(
    var luckSeedInfoVo: TallaZoInfoBean? = null,
    var pointInfoVo: BarrierBean? = null
)
