package com.jallenia.base.data.bean

/** How many barriers (red envelopes) the user has opened in a row. */
data class StormBean(
    var continuityNumber: Int = 0
)
