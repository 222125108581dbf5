/*
 * OkHttp interceptor that rewrites POST requests with a form body into a JSON body. Each form
 * field becomes a map entry, with most values encrypted using AppConfig2.requestKey. Session and
 * app fields are then added, and the request is rebuilt with the new body. Other requests pass on
 * unchanged.
 */
package com.jallenia.walke.net

import com.google.gson.Gson
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import crypto.EncryptUtils
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import user.UserManager

/**
 *   请求拦截器：表单参数加密后以 Json 提交
 */
class FestivalRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val method = request.method
        if ("POST" == method && request.body is FormBody) {
            val formBody = request.body as FormBody
            val hashMap = HashMap<String, String>()
            for (i in 0 until formBody.size) {
                // These five names keep their plain value, and every other field is encrypted.
                // Keys are the encoded names, and a name repeated in the form keeps only its last
                // value.
                if (formBody.encodedName(i) == "doublePointSecret"
                    || formBody.encodedName(i) == "stepData"
                    || formBody.encodedName(i) == "androidId"
                    || formBody.encodedName(i) == "appClient"
                    || formBody.encodedName(i) == "projectId") {
                    hashMap[formBody.encodedName(i)] = formBody.value(i)
                } else
                    hashMap[formBody.encodedName(i)] = EncryptUtils.encrypt(formBody.value(i), AppConfig2.requestKey)
            }

            // These are set after the loop, so these five keys override any same-named form
            // fields, including the plain projectId and appClient copied above.
            hashMap["token"] = UserManager.getToken(AppContextHolder.ContextProvider.getContext())
            hashMap["projectId"] = AppConfig2.projectId
            hashMap["appClient"] = AppConfig2.appClient
            hashMap["channel"] = AppConfig2.channel
            hashMap["version"] = AppConfig2.version
            val json = Gson().toJson(hashMap)
            val requestBody =  json.toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            request = request.newBuilder()
                .post(requestBody)
                .build()
        }
        return chain.proceed(request)
    }
}
