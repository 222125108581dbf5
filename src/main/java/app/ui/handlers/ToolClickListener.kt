package app.ui.handlers

import android.text.TextUtils
import android.view.View
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.jallenia.walke.ui.fragment.BMI004Fragment
import com.ralterix.android.tools.bmi.BMILibActivity
import com.ralterix.android.tools.loan.LoanCountLibActivity
import com.ralterix.android.tools.widget.wallpaper.ImageViewPreviewActivity
import app.toast.ToastUtil
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * kind picks the handler: 0 submits feedback, 1, 2 and 5 pass the view to the tool screens' static
 * click handlers, and any other value except 3 and 4 calculates BMI. (Kinds 3 and 4 were clicks of
 * tool screens that handle them inline or are not in the project.)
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

    // BMI = weight / height², height entered in centimetres.
    private fun calculateBmi() {
        val fragment = owner as BMI004Fragment
        val obj = fragment.binding.etHeight.editableText.toString()
        val obj2 = fragment.binding.etWeight.editableText.toString()
        when {
            TextUtils.isEmpty(obj) -> ToastUtil.show("请输入身高！")
            TextUtils.isEmpty(obj2) -> ToastUtil.show("请输入体重！")
            else -> {
                // Height is whole centimetres (its field takes digits only), so 170 becomes 1.7 m.
                // Weight accepts decimals through toFloat.
                val parseFloat = obj.toInt() / 100.0f
                // For example, 65 kg at 170 cm gives 65 / 2.89 ≈ 22.49, shown as "22.5". A height
                // of 0 gives an infinite float rather than an exception.
                val bmi = obj2.toFloat() / (parseFloat * parseFloat)
                val decimalFormat = DecimalFormat("#.#")
                // "#.#" keeps at most one decimal and drops a trailing zero, so 22.0 shows as
                // "22".
                decimalFormat.roundingMode = RoundingMode.HALF_UP
                fragment.binding.tvResult.text = decimalFormat.format(bmi)
                fragment.selectAllText(fragment.binding.etHeight)
                fragment.selectAllText(fragment.binding.etWeight)
            }
        }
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

            3, 4 -> return

            else -> {
                calculateBmi()
                return
            }
        }
    }
}
