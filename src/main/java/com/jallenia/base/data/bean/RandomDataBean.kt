package com.jallenia.base.data.bean

/** A gold bubble on the home page. */
data class RandomDataBean(
    var status: Int = 0,
    var point: Int = 0,
    var randomType: Int = 0,
    var h5Type: Int = 0
)
