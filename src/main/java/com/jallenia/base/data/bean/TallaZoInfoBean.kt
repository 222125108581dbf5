package com.jallenia.base.data.bean

/** The lucky capsule: numbers drawn so far, the multiple, and status (0 draw, 1 watch an ad first). */
data class TallaZoInfoBean(
    var multiple: Int = 0,
    var status: Int = 0,
    var drawValue: MutableList<Int> = mutableListOf()
)
