package com.jallenia.base.data.bean

/** A withdraw order's answer: the user's new totals and the text shown to the user. */
data class ReceiveGoldData(
    var point: Int = 0,
    var money: Float = 0f,
    var tips: String = ""
)
