package app.dialog

import android.view.View

/** The view (by hashCode) and time of the last accepted tap, shared by every throttled view. */
private var lastClickedViewId = 0
private var lastClickedTime = 0L

internal fun View.setOnClickListenerWithDelay(
    delay: Long,
    onClickAction: (view: View) -> Any?
) {
    // Taps are throttled only when they repeat on the same view. A tap on a different view always
    // runs at once.
    this.setOnClickListener { view ->
        if (lastClickedViewId != this.hashCode()) {
            lastClickedViewId = this.hashCode()
            lastClickedTime = System.currentTimeMillis()
            onClickAction(view)
        } else {
            // For the same view, the action runs only after more than delay ms since the last
            // accepted tap.
            if (System.currentTimeMillis() - lastClickedTime > delay) {
                lastClickedTime = System.currentTimeMillis()
                onClickAction(view)
            }
        }
    }
}

internal fun View.setOnClickListenerDefault(
    onClickAction: (view: View) -> Any?
) {
    return this.setOnClickListenerWithDelay(2000, onClickAction)
}

/** The same throttled click in the static form callers use. */
object ViewClickHelper {
    @JvmStatic
    fun setOnClickListenerWithDelay(view: View, delay: Long, onClickAction: (View) -> Any?) =
        view.setOnClickListenerWithDelay(delay, onClickAction)

    @JvmStatic
    fun setOnClickListenerDefault(view: View, onClickAction: (View) -> Any?) =
        view.setOnClickListenerDefault(onClickAction)

    @JvmStatic
    fun setThrottleClick(view: View, delay: Long, onClickAction: (View) -> Any?) =
        view.setOnClickListenerWithDelay(delay, onClickAction)

    @JvmStatic
    fun setThrottledClick(view: View, delay: Long, onClickAction: (View) -> Any?) =
        view.setOnClickListenerWithDelay(delay, onClickAction)

    @JvmStatic
    fun click(view: View, delay: Long, onClickAction: (View) -> Any?) =
        view.setOnClickListenerWithDelay(delay, onClickAction)
}
