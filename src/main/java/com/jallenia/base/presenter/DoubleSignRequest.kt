/*
 * Puts the secret into a one-entry map under the key doublePointSecret, runs the API call inside
 * execute, and returns the Result that execute produces.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import app.coroutine.ReflectiveHolder

internal suspend fun BasePresenter<ReflectiveHolder<*>>.requestDoubleSign(secret: String): Result<GetGoldBean> {
    val signMap = HashMap<String, String>().apply {
        put("doublePointSecret", secret)
    }
    return execute {
        callDoubleSignApi(signMap)
    }
}
