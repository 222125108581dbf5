/*
 * Runs the view model's block on IO, passing its value to onSuccess or anything it throws to
 * onError.
 */
package app.coroutine

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BaseViewModel.launch 的 lambda body。
 * 入口：BaseViewModel.launch
 */
suspend fun viewModelLaunch(
    block: suspend () -> Any?,
    onSuccess: suspend (Any?) -> Unit,
    onError: suspend (Throwable) -> Unit
) {
    // Only the block is guarded; an exception thrown from onSuccess propagates to the caller.
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess { result -> onSuccess(result) }
        .onFailure {
            Log.getStackTraceString(it)
            onError(it)
        }
}
