package com.jallenia.base.data.bean

/** The step clock-in: status 1 when done today, and the target steps. */
data class StepClockinInfoBean(
    var status: Int = 0,
    var stepNumber: Int = 0
)
