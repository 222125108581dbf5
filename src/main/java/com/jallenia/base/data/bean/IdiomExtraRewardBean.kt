package com.jallenia.base.data.bean

/** One character per extra-reward tier, "1" where it is taken. */
data class IdiomExtraRewardBean(
    var idiomExtraRewardStatus: String = ""
)
