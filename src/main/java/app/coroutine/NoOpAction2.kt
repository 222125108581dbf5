/*
 * Shared lambda that does nothing, for callers needing a () -> Unit.
 */
package app.coroutine

/**
 * 不执行任何操作的空回调。
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
