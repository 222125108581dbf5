/*
 * Runs the wrapped action. When countClicks is set, it first increments RequestCounter and stamps
 * the current elapsed time.
 */
package app.coroutine

import android.os.SystemClock
import state.RequestCounter

internal class TimedAction(
  private val countClicks: Boolean,
  private val action: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    if (countClicks) {
      RequestCounter.count++
      RequestCounter.lastTime = SystemClock.elapsedRealtime()
    }
    action()
  }
}
