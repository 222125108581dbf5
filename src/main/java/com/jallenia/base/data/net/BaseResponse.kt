package com.jallenia.base.data.net

/** The backend's answer to every request; code 200 means success. */
data class BaseResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T
)
