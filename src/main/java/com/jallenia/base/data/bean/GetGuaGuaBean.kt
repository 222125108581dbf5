package com.jallenia.base.data.bean

/** One scratched card: how many fish it shows, the gold it paid and the user's new totals. */
data class GetGuaGuaBean(
    var fishNum: Int = 0,
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: Float = 0f
)
