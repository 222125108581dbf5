/*
 * Click action for red envelope dialogs; the mode decides whether the callback is read as the
 * activity, as a no-argument action or as an action that takes the dialog.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

// mode: 0 红包对话框: 次数用完则关闭, 否则继续; 1 关闭后执行回调; 其他 把对话框交给回调
class RedEnvelopeDialogClick(
    val callback: Any,
    val dialog: Dialog,
    val mode: Int
) : Function1<View, Unit> {

    /**
     * A shortcut for mode 1, which dismisses the dialog and then runs the given action.
     */
    constructor(callback: Function0<Unit>, dialog: Dialog) : this(callback, dialog, 1)

    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                val activity = callback as OpenRedEnvelopesActivity
                // More than four openings close the dialog. Up to four openings start an ad check
                // with a DeferredActionHandler that wraps a DialogDismissAction in mode 0, and
                // that action dismisses the dialog when invoked.
                if (activity.openedCount > 4) dialog.dismiss()
                else {
                    val dialogActivity = DialogDismissAction(
                        dialog, 0
                    )
                    if (activity.openedCount <= 4) activity.checkAd(null, DeferredActionHandler(0, dialogActivity, activity))
                }
            }
            1 -> {
                dialog.dismiss()
                (callback as Function0<Unit>).invoke()
            }
            else -> (callback as Function1<Dialog, Unit>).invoke(dialog)
        }
    }
}
