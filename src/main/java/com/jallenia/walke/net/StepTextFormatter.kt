package com.jallenia.walke.net

/** A step count between its words, e.g. format(6000, "目标", "步") gives "目标6000步". */
object StepTextFormatter {
    fun format(value: Int, prefix: String, suffix: String): String = "$prefix$value$suffix"
}
