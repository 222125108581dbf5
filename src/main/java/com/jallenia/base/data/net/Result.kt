package com.jallenia.base.data.net

/** What a request gives its caller: the data, the server's refusal, or the error that stopped it. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val errorMsg: String) : Result<Nothing>()

    data class Error(val exception: Throwable) : Result<Nothing>()
}
