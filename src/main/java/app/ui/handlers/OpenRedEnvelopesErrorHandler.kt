package app.ui.handlers

class OpenRedEnvelopesErrorHandler {
    /**
     * Does nothing, so a failed request leaves the screen unchanged.
     */
    suspend operator fun invoke(error: Throwable) {
    }
}
