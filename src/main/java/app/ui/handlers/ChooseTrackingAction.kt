package app.ui.handlers

import android.view.View
import app.tracking.EventTracker

/** Click action that records the "choose" event. */
object ChooseTrackingAction : (View) -> Unit {
    /**
     * A new tracker is created on each click, and the view is not used.
     */
    override fun invoke(view: View) {
        EventTracker().track("choose")
    }
}
