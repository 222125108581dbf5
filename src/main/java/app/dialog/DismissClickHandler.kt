/*
 * Click listener whose order of steps depends on the constructor used: the ResultDialog form runs
 * the action and then dismisses, while the Dialog form dismisses and then runs the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.coroutine.ConfirmAction
import app.tallazo.ActionLambda0
import app.dialog.ResultDialog

class DismissClickHandler private constructor(private val kind: Int, private val action: () -> Unit, private val dialog: Any?) : (View) -> Unit {
    /**
     * Kind 1; the ConfirmAction is stored directly as the action.
     */
    constructor(dialog: Dialog, action: ConfirmAction) : this(1, action, dialog)

    /**
     * Kind 0; the ActionLambda0 is wrapped so both kinds store the same function type.
     */
    constructor(action: ActionLambda0, dialog: ResultDialog) : this(0, { action() }, dialog)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                action()
                (dialog as ResultDialog).dismiss()
            }
            else -> {
                (dialog as Dialog).dismiss()
                action()
            }
        }
    }
}
