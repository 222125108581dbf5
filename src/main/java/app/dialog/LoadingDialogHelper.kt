package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cscm.union.R

/**
 * Holds at most one loading dialog at a time.
 */
object LoadingDialogHelper {
    var loadingDialog: Dialog? = null

    /**
     * Shows a loading dialog with the specified loading status and context.
     *
     * @param context The context where the dialog will be displayed
     * @param s The loading status text to be displayed in the dialog
     */
    @SuppressLint("InflateParams")
    fun show(context: Context?, s: String) {
        // show acts as a toggle. If a dialog is held, it is dismissed and cleared, no new one
        // appears, and s is ignored.
        if (loadingDialog != null) {
            // If dialog is already showing, then close it.
            loadingDialog?.dismiss()
            loadingDialog = null
            return
        }

        try {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_loading1, null)
            val linearLayout: LinearLayout = view.findViewById(R.id.dialog_loading_view)
            val tipTextView: TextView = view.findViewById(R.id.tipTextView)

            tipTextView.text = s

            // A null context, or any failure in this block, leaves loadingDialog null and shows
            // nothing.
            val dialog = Dialog(context!!, R.style.MyDialogStyle)
            dialog.setCancelable(true)
            // Back can cancel the dialog, but touching outside cannot. A cancelled dialog is no
            // longer held, so the next show displays a new one.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener { if (loadingDialog === dialog) loadingDialog = null }
            dialog.setContentView(
                linearLayout,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            val window = dialog.window
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setGravity(Gravity.CENTER)
            window?.attributes = lp
            window?.setWindowAnimations(R.style.PopWindowAnimStyle)

            dialog.show()
            // Stored only after show() succeeds.
            loadingDialog = dialog
        } catch (e: Exception) {
            // Handle exception quietly
        }
    }
}
