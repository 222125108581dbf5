/*
 * Copies the current user's invite code to the clipboard as plain text, then shows a confirmation
 * toast.
 */
package app.tallazo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.jallenia.walke.ui.fragment.MyFragment
import app.toast.ToastUtil
import user.UserManager

internal class CopyInviteCodeAction(
    private val fragment: MyFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Read on each click, so the code current at tap time is copied.
        val inviteCode: String = UserManager.getUserBean().inviteCode

        val fragment = fragment
        try {
            // A missing clipboard service skips the copy without error, and any exception is
            // swallowed.
            val clipboardManager =
                fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText("Label", inviteCode)
            clipboardManager?.setPrimaryClip(clipData)
        } catch (e: Exception) {
            // Copying is best effort; the toast is shown regardless.
        }
        ToastUtil.showMessage("复制成功")
    }
}
