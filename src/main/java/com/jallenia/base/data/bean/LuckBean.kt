package com.jallenia.base.data.bean

/** The lucky wheel: draws left today and in all, seconds until the next draw, phone fragments. */
data class LuckBean(
    var todayLeftNumber: Int = 0,
    var remainNumber: Int = 0,
    var timeSlot: Int = 0,
    var mobileFragment: Int = 0
)
