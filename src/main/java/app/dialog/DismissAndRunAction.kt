/*
 * Click listener that dismisses the dialog and then runs action. Both kind branches do the same
 * thing, so any kind value gives the same result.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissAndRunAction : Function1<View, Unit> {
    private val kind: Int
    private val action: Function0<Unit>
    private val dialog: Dialog
    constructor(kind: Int, dialog: Dialog, invoke: Function0<Unit>) {
        this.kind = kind
        this.action = invoke
        this.dialog = dialog
    }
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                action.invoke()
            }
            else -> {
                dialog.dismiss()
                action.invoke()
            }
        }
    }
}
