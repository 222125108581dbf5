package app.ui.handlers

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block off the main thread, then hands its result to onSuccess in the caller's context.
 */
class LaunchSafeCoroutine<T>(
    private val block: suspend  () -> T,
    private val onSuccess: suspend (T) -> Unit,
    private val onError: suspend (Throwable) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any throwable from the wrapped call goes to onError instead of propagating.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
        withContext(Dispatchers.IO, LaunchInnerCoroutine(block))
    }
        if (result.isSuccess) {
        // On success the result, possibly null, goes to onSuccess.
        onSuccess(result.getOrThrow())
    }
        result.exceptionOrNull()?.let {
        Log.getStackTraceString(it)
        onError(it)
    }
    }
}
