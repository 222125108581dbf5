package app.coroutine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BaseTaskChainFragment.launch 的 lambda body。
 * 入口：BaseTaskChainFragment.launch
 */
suspend fun taskChainLaunch(
    block: suspend () -> Any?,
    onSuccess: suspend (Any?) -> Unit,
    onError: suspend (Throwable) -> Unit
) {
    // Runs the block on the IO dispatcher, then sends its value to onSuccess or anything it throws
    // to onError, both back in the caller's context.
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess { result -> onSuccess(result) }
        .onFailure {
            Log.getStackTraceString(it)
            onError(it)
        }
}
