/*
 * Resets WithdrawDialogHelper's retry counter to zero, then runs the wrapped callback.
 */
package withdraw

class ResetRetryCountAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        WithdrawDialogHelper.retryCount = 0
        callback.invoke()
    }
}
