/*
 * Singleton Retrofit factory for plain JSON services, with an HTTP cache. Its OkHttp client runs
 * logging, CacheInterceptor and NonAesRequestInterceptor, in that order, as application
 * interceptors. CacheNetworkInterceptor runs on network responses, and responses are parsed by
 * NonCustomConverterFactory. create(clazz) uses the client built for AppConfig2.host, while
 * create(baseUrl, clazz) reuses the shared builder for another host.
 */
package com.jallenia.walke.net

import android.text.TextUtils
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.dialog.NetworkUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class NonAesRetrofitFactory private constructor() {
    private lateinit var retrofit: Retrofit
    private val builder: Retrofit.Builder

    object Holder {
        val retrofitFactory: NonAesRetrofitFactory = NonAesRetrofitFactory()
    }

    init {
        val cacheFile = File(AppContextHolder.ContextProvider.getContext().externalCacheDir, "ok-cache")
        // The cache size is 1024 * 1024 * 30 = 31,457,280 bytes, stored in the external cache
        // directory under ok-cache.
        val cache = Cache(cacheFile, 1024 * 1024 * 30.toLong()) //30Mb 的缓存空间
        val okHttpClient = OkHttpClient.Builder()
            //设置连接超时、读写超时
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true) // 失败将进行重试
            .addInterceptor(
                HttpLoggingInterceptor {
                    // 日志不输出
                }.setLevel(HttpLoggingInterceptor.Level.BODY)
            )
            .addInterceptor(CacheInterceptor())
            .addInterceptor(NonAesRequestInterceptor())
            .addNetworkInterceptor(CacheNetworkInterceptor())
            .cache(cache)
            .build()
        builder = Retrofit.Builder().apply {
            client(okHttpClient)
            addConverterFactory(NonCustomConverterFactory.create())
        }

        // retrofit is set only when host is non-empty. Otherwise, create(clazz) throws on the
        // uninitialized lateinit property.
        if (!TextUtils.isEmpty(AppConfig2.host)) {
            retrofit = builder.apply {
                baseUrl(AppConfig2.host)
            }.build()
        }
    }

    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Online, a cached answer up to 10 seconds old may be used. Offline, only the cache is
            // asked, accepting entries up to 30 days stale, and OkHttp answers 504 when nothing is
            // cached.
            request = if (NetworkUtils.isNetworkConnected()) {
                //有网时缓存 10 秒
                request.newBuilder()
                    .cacheControl(
                        CacheControl.Builder().maxAge(10, TimeUnit.SECONDS)
                            .build()
                    )
                    .build()
            } else {
                request.newBuilder()
                    .cacheControl(
                        CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(30, TimeUnit.DAYS)
                            .build()
                    )
                    .build()
            }
            val response = chain.proceed(request)
            return response.newBuilder()
                .build()
        }
    }

    class CacheNetworkInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            return response.newBuilder()
                .removeHeader("Pragma") //清除 Pragma 头
                .addHeader("Cache-Control", "max-age=60")
                .build()
        }
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    fun <T> create(baseUrl: String, clazz: Class<T>): T {
        // Sets baseUrl on the shared builder and builds a new Retrofit on each call. The builder
        // keeps the last base URL given.
        return builder
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    companion object {
        private const val TAG = "RetrofitFactory"
        private const val TIME_OUT = 10L

        /**
         * Reading instance initializes Holder, which builds the single factory.
         */
        val instance: NonAesRetrofitFactory = Holder.retrofitFactory
    }
}

val nonAesApi: ApiService by lazy { NonAesRetrofitFactory.instance.create(ApiService::class.java) }
