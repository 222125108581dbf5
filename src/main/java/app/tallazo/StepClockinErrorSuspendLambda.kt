/*
 * Ignores any error passed to it, so invoking it does nothing.
 */
package app.tallazo

class StepClockinErrorSuspendLambda : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
    }
}
