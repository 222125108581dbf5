package app.coroutine

/**
 * Does nothing. EMPTY can be shared because the class has no state.
 */
internal class NoopAction : () -> Unit {
  override fun invoke() {
  }

  companion object {
    val EMPTY = NoopAction()
  }
}
