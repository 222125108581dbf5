package app.ui.handlers

import android.util.Log

class LaunchSafeCoroutine(
    private val block: suspend  () -> Any?,
    private val onSuccess: suspend (Any?) -> Unit,
    private val onError: suspend (Throwable) -> Unit,
) : suspend (u7.x_2) -> Unit {
    /**
     * Any throwable from the wrapped call goes to onError instead of propagating.
     */
    override suspend fun invoke(scope: u7.x_2) {
        val result = runCatching {
        b9.h.r(u7.l0_2.c_3, LaunchInnerCoroutine(block))
    }
        if (result.isSuccess) {
        // On success the result, possibly null, goes to onSuccess.
        onSuccess(result.getOrNull())
    }
        result.exceptionOrNull()?.let {
        Log.getStackTraceString(it)
        onError(it)
    }
    }
}
