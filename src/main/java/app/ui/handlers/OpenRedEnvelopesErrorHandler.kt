/*
 * A suspend error callback that receives a Throwable and takes no action on it.
 */
package app.ui.handlers

class OpenRedEnvelopesErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
    }
}
