package app.tallazo

/**
 * Failures produce no message, retry or state change here.
 */
internal class DoubleCapsuleErrorHandler {
    suspend fun handle(e: Throwable) {
        // Errors are ignored.
    }
}
