package com.jallenia.base.data.bean

/** A reward with the user's new totals, and the secret that doubles it when accessDoublePoint is 1. */
data class BarrierBean(
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: Float = 0f,
    var accessDoublePoint: Int = 0,
    var doublePointSecret: String = ""
)
