/*
 * Error callback that ignores the throwable and returns Unit.
 */
package app.ui.handlers

class OpenRedEnvelopesProgressCoroutine : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable): Unit = Unit
}
