package app.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Passes the dialog to the callback without dismissing it.
 */
internal class DialogConsumerClickListener(
    private val callback: (Dialog) -> Unit,
    private val dialog: Dialog
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        callback(dialog)
    }
}
