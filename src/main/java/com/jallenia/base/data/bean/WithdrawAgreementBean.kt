/*
 * The withdraw agreement's url, empty when built without one.
 */
package com.jallenia.base.data.bean

data class WithdrawAgreementBean(
    var url: String = ""
)
