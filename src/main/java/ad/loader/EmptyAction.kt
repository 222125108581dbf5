/*
 * Shared no-op `() -> Unit` for callbacks that need no action.
 */
package ad.loader

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
