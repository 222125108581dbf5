/*
 * Dialog callback that does nothing with the dialog it receives.
 */
package app.dialog

import android.app.Dialog

internal object DismissDialogAction : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
    }
}
