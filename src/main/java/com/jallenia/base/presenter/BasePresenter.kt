package com.jallenia.base.presenter

import com.jallenia.base.data.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the presenters. launch runs a request off the main thread and hands its Result (or the
 * error it threw) to the callbacks on the main thread.
 */
open class BasePresenter<V> {
    private val scope = MainScope()

    fun <T> launch(
        block: suspend () -> Result<T>,
        success: suspend (Result<T>) -> Unit,
        error: suspend (Throwable) -> Unit
    ) {
        scope.launch {
            runCatching { withContext(Dispatchers.IO) { block() } }
                .onSuccess { success(it) }
                .onFailure { error(it) }
        }
    }
}
