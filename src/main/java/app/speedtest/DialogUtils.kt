package app.speedtest

import android.app.Activity
import android.widget.TextView
import app.dialog.ResultDialog
import com.cscm.union.R

object DialogUtils {
    /**
     * A question with two buttons: the cancel button closes the dialog, then runs onCancel; the ok
     * button runs onOk, then closes it.
     */
    fun showConfirmDialog(
        activity: Activity, title: String, cancelText: String, okText: String,
        onCancel: () -> Unit, onOk: () -> Unit
    ) {
        val dialog = ResultDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_confirm, null)
        view.findViewById<TextView>(R.id.must_dialog_title_tv).text = title
        view.findViewById<TextView>(R.id.must_dialog_cancle_any).apply {
            text = cancelText
            setOnClickListener(TestSpeedDialogDelayDismiss(dialog, onCancel))
        }
        view.findViewById<TextView>(R.id.must_dialog_confirm_any).apply {
            text = okText
            setOnClickListener(StartTestSpeedAction(onOk, dialog))
        }
        dialog.setContentView(view)
        if (!activity.isFinishing) dialog.show()
    }
}
