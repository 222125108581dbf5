/*
 * Holds the lazily built festival Retrofit client and its API proxy. It also holds execute, which
 * turns a suspending call into a Result.
 */
package com.jallenia.walke.net

import app.dialog.AppConfig2
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

val apiFestival by lazy { FestivalRetrofitFactory.instance.create(FestivalApi::class.java) }

/**
 * Renamed on the JVM because the getter of apiFestival already has the JVM name getApiFestival.
 */
@JvmName("festivalApi")
fun getApiFestival(): FestivalApi = apiFestival

/**
 * Builds the services of the backend at the host setting: form parameters go out as JSON with
 * encrypted values (FestivalRequestInterceptor), answers are decrypted before parsing
 * (FestivalCustomConverterFactory). One instance, built on first use.
 */
class FestivalRetrofitFactory private constructor() {
    private val retrofit: Retrofit

    init {
        // Connect, read and write each time out after TIME_OUT, which is 10 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(FestivalRequestInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(FestivalCustomConverterFactory.create())
            .baseUrl(AppConfig2.host)
            .build()
    }

    fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)

    companion object {
        private const val TIME_OUT = 10L

        val instance: FestivalRetrofitFactory by lazy { FestivalRetrofitFactory() }
    }
}

/**
 * 全局请求
 */
suspend fun <T : Any> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    // Any Throwable from block, cancellation included, becomes Result.Error instead of
    // propagating.
    val response = try {
        block.invoke()
    } catch (e: Throwable) {
        return Result.Error(e)
    }
    // A code of 200 yields Success with data. Any other code, for example 500, yields Failure
    // carrying msg.
    return if (response.code == 200) {
        Result.Success(response.data)
    } else {
        Result.Failure(response.msg)
    }
}
