package com.jallenia.base.data.bean

/** Gold just received: receivePoint coins, and the user's new point and money totals. */
data class GetGoldBean(
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: Float = 0f,
    var accessDoublePoint: Int = 0,
    var doublePointSecret: String = ""
)
