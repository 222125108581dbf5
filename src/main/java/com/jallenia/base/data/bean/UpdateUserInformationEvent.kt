package com.jallenia.base.data.bean

/** Posted on EventBus when the user's totals (updateUser) or sign-in state (updateSign) changed. */
class UpdateUserInformationEvent(val updateUser: Boolean, val updateSign: Boolean = false)
