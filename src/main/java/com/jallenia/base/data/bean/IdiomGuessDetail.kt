package com.jallenia.base.data.bean

/** One idiom guess: the two idioms and the options to choose from. */
data class IdiomGuessDetail(
    var id: Int = 0,
    var idiomOne: String = "",
    var idiomTwo: String = "",
    var option: List<String> = emptyList()
)
