/*
 * Dismisses the dialog, then branches on the answer's point info. When accessDoublePoint equals 1,
 * onConfirm runs directly. Any other value, such as 0, shows the timed ad for the activity and
 * then runs onFallback.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.SubmitAnswer

internal class SubmitAnswerClickListener(
    private val dialog: Dialog,
    private val answer: SubmitAnswer,
    private val onConfirm: () -> Unit,
    private val activity: FragmentActivity,
    private val onFallback: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        if (answer.pointInfo.accessDoublePoint == 1) {
            onConfirm()
        } else {
            DialogHelper.showTimedAd(activity)
            onFallback()
        }
    }
}
