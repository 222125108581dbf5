/*
 * Same adapter as GlobalLayoutAction, but the wrapped action is public.
 */
package app.util

import android.view.ViewTreeObserver

class GlobalLayoutCallback(action: FunctionAction) : ViewTreeObserver.OnGlobalLayoutListener {
    val action: () -> Unit = action

    override fun onGlobalLayout() {
        action()
    }
}
