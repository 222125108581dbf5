package com.ralterix.android.tools.netlib

/** What IpActivity looks up, with its screen title. */
enum class CheckEnum(val title: String) {
    PHONE("手机号归属地")
}
