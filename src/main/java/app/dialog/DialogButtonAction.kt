/*
 * Click listener whose constructor overload fixes its behaviour. A dialog-taking action sets kind
 * 0 and receives the dialog, which stays open. A no-argument action sets kind 1 and runs after the
 * dialog is dismissed. kind never changes after construction, so each cast matches the stored
 * type.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogButtonAction : Function1<View, Unit> {
    private val kind: Int
    private val dialog: Dialog
    private val action: Any

    constructor(action: Function1<Dialog, Unit>, dialog: Dialog) {
        this.kind = 0
        this.action = action
        this.dialog = dialog
    }

    constructor(action: Function0<Unit>, dialog: Dialog) {
        this.kind = 1
        this.action = action
        this.dialog = dialog
    }

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val dialogAction = action as Function1<Dialog, Unit>
                dialogAction.invoke(dialog)
            }
            else -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val simpleAction = action as Function0<Unit>
                simpleAction.invoke()
            }
        }
    }
}
