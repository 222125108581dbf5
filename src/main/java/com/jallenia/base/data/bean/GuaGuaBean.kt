package com.jallenia.base.data.bean

/** The scratch card: cards left, seconds to the next card, and whether today's cards are done. */
data class GuaGuaBean(
    var remainedMillis: Long? = null,
    var todayComplete: Boolean = false,
    var timeSlot: Int = 0,
    var remainNumber: Int = 0
)
