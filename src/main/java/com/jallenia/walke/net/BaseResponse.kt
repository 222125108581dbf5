/*
 * Generic wrapper for a server answer: status code, message and payload.
 */
package com.jallenia.walke.net

data class BaseResponse<out T>(
    val code: String,
    var msg: String,
    val data: T
)
