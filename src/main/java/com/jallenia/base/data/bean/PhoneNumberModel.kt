/*
 * Province, city and company of a phone number, each empty by default.
 */
package com.jallenia.base.data.bean

data class PhoneNumberModel(
    var province: String = "",
    var city: String = "",
    var company: String = ""
)
