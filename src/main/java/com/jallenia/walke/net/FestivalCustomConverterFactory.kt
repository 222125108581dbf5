/*
 * Retrofit converter factory backed by one Gson instance. For every parameter and response type it
 * looks up the Gson adapter for that type and hands it, with the Gson, to the Festival request or
 * response converter.
 */
package com.jallenia.walke.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * App Json 解析
 */
class FestivalCustomConverterFactory private constructor(val gson: Gson) :
    Converter.Factory() {

    companion object {

        fun create(): FestivalCustomConverterFactory {
            return FestivalCustomConverterFactory(Gson())
        }
    }

    /**
     * Neither method ever returns null, so this factory claims every type, and any converter
     * factory added after it is never consulted.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        val adapter = gson.getAdapter(TypeToken.get(type))
        return FestivalRequestBodyConverter(gson, adapter)

    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return FestivalResponseBodyConverter(gson, adapter)
    }
}
