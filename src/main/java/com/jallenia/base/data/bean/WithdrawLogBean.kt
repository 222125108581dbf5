package com.jallenia.base.data.bean

/** The user's last withdraw order; withdrawStatus 0 pending, 1 paid, 2 failed (retryStatus tells how to go on). */
data class WithdrawLogBean(
    var id: Long = -1,
    var withdrawStatus: Int = 0,
    var retryStatus: Int = 0,
    var withdrawMoney: String = "",
    var realName: String? = null,
    var mobile: String? = null,
    var idCardNo: String? = null,
    var applyFailReason: String? = null,
    var failReason: String? = null
)
