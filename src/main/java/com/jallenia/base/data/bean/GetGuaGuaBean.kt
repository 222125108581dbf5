package com.jallenia.base.data.bean

/** One scratched card: how many fish it shows. */
data class GetGuaGuaBean(
    var fishNum: Int = 0
)
