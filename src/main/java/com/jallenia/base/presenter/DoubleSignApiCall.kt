/*
 * Forwards the prepared double-sign map to the API's receiveDoubleSignPoint call and returns its
 * response.
 */
package com.jallenia.base.presenter

import com.jallenia.base.data.net.getApi
import app.coroutine.ReflectiveHolder

internal suspend fun BasePresenter<ReflectiveHolder<*>>.callDoubleSignApi(signMap: HashMap<String, String>) =
    getApi().receiveDoubleSignPoint(signMap)
