package app.dialog

import android.view.View

internal fun View.setOnClickListenerWithDelay(
    delayMillis: Long,
    clickAction: (view: View) -> Unit
) {
    // Taps are throttled only when they repeat on the same view. A tap on a different view always
    // runs at once.
    this.setOnClickListener { view ->
        if (lastClickedViewId != this.hashCode()) {
            lastClickedViewId = this.hashCode()
            lastClickedTime = System.currentTimeMillis()
            clickAction(view)
        } else {
            // For the same view, the action runs only after more than delayMillis since the last
            // accepted tap.
            if (System.currentTimeMillis() - lastClickedTime > delayMillis) {
                lastClickedTime = System.currentTimeMillis()
                clickAction(view)
            }
        }
    }
}

internal fun View.setOnClickListenerDefault(
    clickAction: (view: View) -> Unit
) {
    return this.setOnClickListenerWithDelay(2000, clickAction)
}
