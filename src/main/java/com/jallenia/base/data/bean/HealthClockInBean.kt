/*
 * Health clock-in state: a prompt text and a day count.
 */
package com.jallenia.base.data.bean

data class HealthClockInBean(
    var prompt: String = "",
    var days: Int = 0
)
