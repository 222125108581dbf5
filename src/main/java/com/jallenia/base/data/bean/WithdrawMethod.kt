package com.jallenia.base.data.bean

/** How the user withdraws, and the seconds to wait before a test withdraw. */
data class WithdrawMethod(
    var withdrawMethod: Int = 0,
    var testWithdrawCountdown: Int = 0
)
