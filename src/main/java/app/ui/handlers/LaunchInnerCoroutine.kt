package app.ui.handlers

/**
 * Adapts a block that takes no arguments to one taking a scope, which it ignores.
 */
class LaunchInnerCoroutine(
    private val block: suspend () -> Any?,
) : suspend (u7.x_2) -> Any? {
    override suspend fun invoke(scope: u7.x_2): Any? = block()
}
