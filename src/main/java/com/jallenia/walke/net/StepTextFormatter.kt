package com.jallenia.walke.net

/** A step count in a sentence: prefix, the number, suffix (今日步数1200步). */
object StepTextFormatter {
    fun format(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"
}
