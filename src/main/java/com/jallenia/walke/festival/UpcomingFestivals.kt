package com.jallenia.walke.festival

import androidx.annotation.Keep

/**
 * 即将到来的节日
 */
@Keep
class UpcomingFestivals(
     var dayOfMonth:String = "",
     var month:String = "",
     var festival:String ="",
     var data:String = "",
     var differDay:String = "",
     var type:Int = 1
)
