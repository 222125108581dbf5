package com.jallenia.base.data.bean

/** The steps of one day. */
data class StepDataBean(
    var curDate: String = "",
    var steps: Int = 0
)
