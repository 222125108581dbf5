package com.jallenia.base.data.bean

/** Whether the user joined tomorrow's, today's and yesterday's race (1) or not (0). */
data class RaceBean(
    var tomorrowStatus: Int = 0,
    var todayStatus: Int = 0,
    var yesterdayStatus: Int = 0
)
