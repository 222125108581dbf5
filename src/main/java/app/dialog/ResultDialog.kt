package app.dialog

import android.app.Dialog
import android.content.Context

/** The plain dialog the splash and speed-test screens hold while they wait (loading, results). */
open class ResultDialog(context: Context) : Dialog(context) {
    /** How much the screen behind is dimmed, 0 (not at all) to 1. */
    var dimAmount: Float
        get() = window?.attributes?.dimAmount ?: 0f
        set(value) {
            window?.setDimAmount(value)
        }
}
