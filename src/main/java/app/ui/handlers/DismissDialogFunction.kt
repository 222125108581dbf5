/*
 * Dismisses the stored dialog whatever the argument or caseId is, then returns Unit.
 */
package app.ui.handlers

import android.app.Dialog

class DismissDialogFunction(
    private val dialog: Dialog,
    private val caseId: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
        return Unit
    }
}
