package com.jallenia.base.data.bean

/** The health clock-in reward. */
data class RedPacketCoinData(
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: Float = 0f,
    var accessDoublePoint: Int = 0,
    var doublePointSecret: String = ""
)
