package com.jallenia.base.data.net

import com.jallenia.walke.net.ApiService
import com.jallenia.walke.net.FestivalRetrofitFactory

/** The app's backend, reached through the encrypting request pipeline. */
val api: ApiService by lazy { FestivalRetrofitFactory.instance.create(ApiService::class.java) }

@JvmName("apiService")
fun getApi(): ApiService = api

suspend fun <T : Any> execute(block: suspend () -> BaseResponse<T>): Result<T> =
    com.jallenia.walke.net.execute(block)
