/*
 * Retrofit response converter that reads the whole body as text and tries to decrypt it with
 * AppConfig2.requestKey. It then parses the result with the Gson adapter for the target type.
 */
package com.jallenia.walke.net

import android.text.TextUtils
import android.util.Log
import app.dialog.AppConfig2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import crypto.EncryptUtils
import java.io.StringReader
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 *   返回值解密
 */
class FestivalResponseBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        //解密得到Json串的操作
        var response =  value.string()
        try {
            val body = EncryptUtils.decrypt(response, AppConfig2.requestKey)
            Log.e("TAG", "convert: $body")
            // An empty decryption result or an exception leaves the raw text in place, so JSON
            // answers that were never encrypted still parse.
            if (!TextUtils.isEmpty(body)) {
                response = body!!
            }
        } catch (e: Exception) {
            // 解密失败时按原文解析
        }
        //使用 adapter 解析 Json
        val jsonReader = gson.newJsonReader(StringReader(response))
        try {
            return adapter.read(jsonReader)
        } finally {
            value.close()
            jsonReader.close()
        }
    }
}
