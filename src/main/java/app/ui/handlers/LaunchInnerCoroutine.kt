/*
 * Adapts a suspend block to a scope-taking function that ignores the scope.
 */
package app.ui.handlers

import kotlinx.coroutines.CoroutineScope

class LaunchInnerCoroutine<T>(
    private val block: suspend () -> T,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = block()
}
