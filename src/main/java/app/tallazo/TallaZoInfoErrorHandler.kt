/*
 * A suspend Throwable callback with an empty body, so failures reach no UI or log.
 */
package app.tallazo

internal class TallaZoInfoErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
