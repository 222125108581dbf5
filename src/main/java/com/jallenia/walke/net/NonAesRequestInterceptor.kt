/*
 * OkHttp interceptor that turns POST form bodies into a JSON body with plain values. Every form
 * field is copied, then token is set to an empty string. Channel, version, appClient and projectId
 * come from AppConfig2 and override same-named fields. Non-POST or non-form requests go on
 * unchanged.
 */
package com.jallenia.walke.net

import com.google.gson.Gson
import app.dialog.AppConfig2
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 *   请求拦截器：表单参数以 Json 明文提交
 */
class NonAesRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val method = request.method
        if ("POST" == method && request.body is FormBody) {
            val formBody = request.body as FormBody
            val hashMap = HashMap<String, String>()
            for (i in 0 until formBody.size) {
                // Keyed by encoded name, so a name repeated in the form keeps only its last value.
                hashMap[formBody.encodedName(i)] = formBody.value(i)
            }
            hashMap["token"] = ""
            hashMap["channel"] = AppConfig2.channel
            hashMap["version"] = AppConfig2.version
            hashMap["appClient"] = AppConfig2.appClient
            hashMap["projectId"] = AppConfig2.projectId

            val json = Gson().toJson(hashMap)
            val requestBody =  json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            request = request.newBuilder()
                .post(requestBody)
                .build()
        }
        return chain.proceed(request)
    }
}
