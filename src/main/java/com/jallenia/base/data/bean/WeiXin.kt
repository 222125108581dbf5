package com.jallenia.base.data.bean

/** A WeChat response handed on from the WeChat entry screen. */
class WeiXin(val type: Int, val errCode: Int, val code: String, val state: String)
