package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import app.toast.ToastUtil

/**
 * kind picks the handler: 0 submits feedback, 1, 2 and 5 pass the view to the tool screens' static
 * click handlers. (Kinds 3, 4 and the BMI calculation were clicks of tool screens that handle them
 * inline or are not in the project.)
 */
class ToolClickListener(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    private fun submitFeedback() {
        val activity = owner as FeedBackActivity
        // Only empty text is rejected, so whitespace-only input is accepted.
        if (activity.editText.text.toString().length == 0) {
            ToastUtil.show("还没有填写哦")
        } else {
            ToastUtil.show("感谢您的反馈")
            activity.finish()
        }
    }

    private fun bmiLib(v: View) {
        BMILibActivity.onBmiClick(owner as BMILibActivity, v)
    }

    private fun loanCount(v: View) {
        LoanCountLibActivity.onLoanClick(owner as LoanCountLibActivity, v)
    }

    private fun previewAction(v: View) {
        ImageViewPreviewActivity.onPreviewActionClick((owner as ImageViewPreviewActivity), v)
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                submitFeedback()
                return
            }

            1 -> {
                bmiLib(v)
                return
            }

            2 -> {
                loanCount(v)
                return
            }

            5 -> {
                previewAction(v)
                return
            }
        }
    }
}
