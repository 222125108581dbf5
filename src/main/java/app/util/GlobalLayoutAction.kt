/*
 * Adapts a FunctionAction into a global layout listener that runs it on every layout pass.
 */
package app.util

import android.view.ViewTreeObserver

class GlobalLayoutAction(
    action: FunctionAction
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val action: () -> Unit = action

    override fun onGlobalLayout() {
        action.invoke()
    }
}
