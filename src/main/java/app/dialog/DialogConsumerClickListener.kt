/*
 * Click handler that ignores the view and hands the stored dialog to the callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogConsumerClickListener(
    private val callback: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        callback(dialog)
    }
}
