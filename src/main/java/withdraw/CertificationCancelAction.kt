/*
 * Function object that forwards each invocation unchanged to the wrapped callback.
 */
package withdraw

class CertificationCancelAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
