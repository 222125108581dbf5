package app.tallazo

/**
 * Failures produce no message, retry or state change here.
 */
internal class TallaZoInfoErrorHandler {
    suspend fun handle(e: Throwable) {
        // Errors are ignored.
    }
}
