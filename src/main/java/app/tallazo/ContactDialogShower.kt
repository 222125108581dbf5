/*
 * Builds and shows a full-screen contact dialog when invoked with the clicked view. The copy label
 * is wired to DialogCopyOrDoubleAction kind 0, which dismisses this same dialog and fills the
 * clipboard. The close icon is wired to MultiEventFunction with the dialog.
 */
package app.tallazo

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.setOnClickListenerWithDelay
import app.ui.handlers.MultiEventFunction
import com.cscm.union.R
import com.jallenia.walke.ui.fragment.MyFragment

internal class ContactDialogShower(
    private val fragment: MyFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = fragment
        val dialog = Dialog(fragment.requireContext(), R.style.NewADDialogStyle)
        val contentView = LayoutInflater.from(fragment.activity).inflate(R.layout.dialog_contact, null)
        val tvCopy = contentView.findViewById<TextView>(R.id.tv_copy)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
        tvCopy.setOnClickListenerWithDelay(2000L, DialogCopyOrDoubleAction(0, dialog, fragment))
        ivClose.setOnClickListenerWithDelay(2000L, MultiEventFunction(2, dialog))
        dialog.setContentView(contentView)
        // Sizing runs in the show callback, after setContentView, so it applies to the window as
        // displayed.
        dialog.setOnShowListener(FullScreenDialogListener(dialog, 0))
        // Neither outside taps nor Back close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a dialog over a finishing activity can fail with a bad window token, so the show
        // is skipped then.
        if (!fragment.requireActivity().isFinishing) {
            dialog.show()
        }
    }
}
