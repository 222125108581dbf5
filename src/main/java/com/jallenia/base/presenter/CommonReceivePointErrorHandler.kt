package com.jallenia.base.presenter

// 领取积分失败时不做任何处理
internal suspend fun onReceivePointError(error: Throwable) {
}
