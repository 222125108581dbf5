/*
 * Click listener that chooses the call form from kind. Kinds 0 and 1 both cast the stored action
 * to a dialog callback and pass it the dialog. Any other value calls the action with no argument
 * and then dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogActionSwitch : (View) -> Unit {
    private val dialog: Dialog
    private val action: Any
    private val kind: Int
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val action = action as (Dialog) -> Unit
                action.invoke(dialog)
            }
            1 -> {
                val block = action as (Dialog) -> Unit
                block.invoke(dialog)
            }
            else -> {
                val action = action as () -> Unit
                action.invoke()
                dialog.dismiss()
            }
        }
    }

    /**
     * kind must match the shape of action, or the cast in invoke throws ClassCastException on
     * click.
     */
    constructor(action: Function<Unit>, dialog: Dialog, kind: Int) {
        this.action = action
        this.dialog = dialog
        this.kind = kind
    }
}
