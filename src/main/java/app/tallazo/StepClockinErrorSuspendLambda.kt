package app.tallazo

/**
 * Errors are dropped here, with no message and no retry.
 */
suspend fun stepClockinErrorSuspendLambda(e: Throwable) {
}
