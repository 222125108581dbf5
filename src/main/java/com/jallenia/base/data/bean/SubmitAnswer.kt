package com.jallenia.base.data.bean

/** The answer to an idiom guess: success 1 when right, the reward, and both idioms explained. */
data class SubmitAnswer(
    var success: Int = 0,
    var pointInfo: PointInfo = PointInfo(),
    var idiomOneDesc: String = "",
    var idiomOneSource: String = "",
    var idiomTwoDesc: String = "",
    var idiomTwoSource: String = ""
) {
    data class PointInfo(
        var accessDoublePoint: Int = 0,
        var point: Int = 0,
        var money: Float = 0f,
        var doublePointSecret: String = ""
    )
}
