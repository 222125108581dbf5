/*
 * No-argument callback that does nothing, for callers that need one.
 */
package app.dialog

internal object EmptyAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
