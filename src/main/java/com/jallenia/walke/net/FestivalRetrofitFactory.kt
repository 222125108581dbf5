package com.jallenia.walke.net

import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result

val apiFestival by lazy { FestivalRetrofitFactory.instance.create(FestivalApi::class.java) }

/**
 * 全局请求
 */
suspend fun <T : Any> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    // A throw becomes Error; code 200 becomes Success; any other code becomes Failure with msg.
    val response = try {
        block.invoke()
    } catch (e: Throwable) {
        return Result.Error(e)
    }
    return if (response.code == 200) {
        Result.Success(response.data)
    } else {
        Result.Failure(response.msg)
    }
}
