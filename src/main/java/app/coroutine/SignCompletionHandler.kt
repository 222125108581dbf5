package app.coroutine

/**
 * No message is shown, and the throwable is neither logged nor rethrown.
 */
internal class SignCompletionHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // Errors are ignored here.
    }
}
