/*
 * Country, province, city and isp of an IP, each empty by default.
 */
package com.jallenia.base.data.bean

data class IpModel(
    var country: String = "",
    var province: String = "",
    var city: String = "",
    var isp: String = ""
)
