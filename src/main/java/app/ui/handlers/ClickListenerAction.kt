/*
 * Routes one click to a behaviour picked by kind, casting the stored listener to the type that
 * kind expects, so a mismatched pair throws ClassCastException. Kind 0 toggles the agreement mark
 * on the phone-login screen, kinds 1 and 2 delegate to close and back helpers, and any other value
 * dismisses a CertificationDialog.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.walke.databinding.ActivityPhoneLoginBinding
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.ralterix.android.tools.base.CommonUtil
import com.ralterix.android.tools.widget.today.TodayEatWhatActivity

class ClickListenerAction(private val listener: View.OnCreateContextMenuListener, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val act = listener as PhoneLoginActivity
                val binding = act.getBinding() as ActivityPhoneLoginBinding
                // 切换勾选状态
                val selected = !(act.getBinding() as ActivityPhoneLoginBinding).ivAgree.isSelected
                // Each click inverts the current state, so two clicks restore it.
                binding.ivAgree.isSelected = selected
            }
            1 -> CommonUtil.onDialogCloseClick(listener as Dialog, view)
            2 -> TodayEatWhatActivity.onBackClick(listener as TodayEatWhatActivity, view)
            else -> (listener as CertificationDialog).dismiss()
        }
    }
}
