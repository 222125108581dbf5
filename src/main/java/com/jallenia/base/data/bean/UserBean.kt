package com.jallenia.base.data.bean

/**
 * The current user as the server sends it; UserManager keeps it as JSON in the preferences file
 * user_info_bean_json. point is gold coins, money the same amount in yuan.
 */
data class UserBean(
    var id: Int = 0,
    var token: String = "",
    var nickname: String = "",
    var headimgurl: String = "",
    var inviteCode: String = "",
    var valid: Int = 0,
    var point: Int = 0,
    var money: Float = 0f,
    var startDoublePoint: Int = 0,
    var hasWithdraw: Int = 0,
    var stepNumber: Int = 0,
    var stepSalt: String = "",
    var bindMobile: Int = 0,
    var bindWechat: Int = 0,
    var bindInviteCode: Int = 0
)
