/*
 * Two do-nothing () -> Unit actions, each exposed as one companion instance.
 */
package app.coroutine

internal class NoOpAction : () -> Unit {
    companion object {
        @JvmField
        val Instance = NoOpAction()
    }

    override fun invoke() = Unit
}

internal class NoopAction : () -> Unit {
  override fun invoke() {
  }

  companion object {
    val EMPTY = NoopAction()
  }
}
