package app.dialog

import android.content.DialogInterface
import android.view.View

/** When the dialog closes, stops the button's pulse and makes it clickable again. */
internal class ResetBackgroundOnDismiss(private val view: View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.clearAnimation()
        view.isClickable = true
    }
}
