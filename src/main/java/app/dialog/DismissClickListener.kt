package app.dialog

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * The dialog is dismissed before onConfirm runs. The clicked view is ignored.
 */
internal class DismissClickListener(
    private val dialog: Dialog,
    private val onConfirm: () -> Unit
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onConfirm()
    }
}
