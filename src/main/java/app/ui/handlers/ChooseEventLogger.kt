package app.ui.handlers

import android.view.View
import app.event.EventLogger

/**
 * Ignores the clicked view and logs "choose" through a new EventLogger on every click.
 */
@Suppress("FunctionName")
val `ChooseEventLogger`: (View) -> Unit = { _: View ->
    EventLogger().log("choose")
}
