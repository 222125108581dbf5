package com.jallenia.base.data.bean

/** One wheel draw: the slot hit, the reward, and the wheel's new state. */
data class GetLuckBean(
    var index: Int = 0,
    var timeSlot: Int = 0,
    var mobileFragment: Int = 0,
    var receiveMobileFragment: Int = 0,
    var receivePoint: Int = 0,
    var point: Int = 0,
    var money: Float = 0f
)
