package com.jallenia.base.data.bean

/** Double-gold mode: startDoublePoint 1 while on, for leftSeconds more seconds. */
data class StartDoubleBean(
    var startDoublePoint: Int = 0,
    var leftSeconds: Int = 0
)
