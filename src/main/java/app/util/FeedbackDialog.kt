/*
 * Builds two chained dialogs for closing an item. The first lists close reasons: picking any
 * reason dismisses it and runs the caller's action, while the suggestion row swaps it for a
 * bottom-anchored input dialog. In that second dialog, RemainingCharsWatcher and
 * KeyboardVisibilityListener both work on the same tip TextView. The tip shows the remaining
 * character count and is lifted above the soft keyboard through setBottomMargin. Closing or
 * submitting the second dialog also runs the action.
 */
package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.cscm.union.R

object FeedbackDialog {

    /**
     * 显示关闭的原因弹窗
     */
    fun showFeedbackDialog(activity: Activity, action: () -> Unit) {
        // The action runs only from an explicit choice. Dismissing either dialog with back or an
        // outside touch closes it without calling action, because no cancel or dismiss listener is
        // set.
        val closeAction = { action() }

        // 其他建议弹窗
        val showSuggestionDialog = {
            val callback = FunctionAction(action)
            val suggestionDialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
            val suggestionView = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)
            val ivClose = suggestionView.findViewById<View>(R.id.iv_close)
            val tvSubmit = suggestionView.findViewById<View>(R.id.tv_submit)
            val et = suggestionView.findViewById<EditText>(R.id.et)
            val tvTip = suggestionView.findViewById<TextView>(R.id.tv_tip)
            ivClose.setOnClickListener {
                // 隐藏软键盘
                (suggestionView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(suggestionView.windowToken, 0)
                // The keyboard is hidden before dismiss, while the suggestion view's window token
                // still belongs to a showing window.
                suggestionDialog.dismiss()
                // The caller's action runs only after the dialog is gone.
                callback()
            }
            tvSubmit.setOnClickListener {
                // 隐藏软键盘
                (suggestionView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(suggestionView.windowToken, 0)
                // Submit follows the same hide, dismiss and callback sequence as the close button.
                suggestionDialog.dismiss()
                callback()
            }
            et.addTextChangedListener(RemainingCharsWatcher(tvTip))
            suggestionDialog.setContentView(suggestionView)
            suggestionDialog.window?.let { window ->
                val params = window.attributes
                // Full width, content height and bottom gravity pin the suggestion dialog to the
                // bottom edge. The attributes are written back so the window applies them.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }
            suggestionView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(tvTip, suggestionView)
            )
            suggestionDialog.setCanceledOnTouchOutside(true)
            suggestionDialog.setCancelable(true)
            suggestionDialog.show()
        }

        // 初始化 Dialog
        val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        // With a null parent the layout root's own layout params are not applied; the window
        // attributes set below decide the size instead.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)

        // 绑定 View
        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val tv2 = view.findViewById<TextView>(R.id.tv2)
        val tv3 = view.findViewById<TextView>(R.id.tv3)
        val tv4 = view.findViewById<TextView>(R.id.tv4)
        val tv5 = view.findViewById<TextView>(R.id.tv5)
        val tv6 = view.findViewById<TextView>(R.id.tv6)
        val tv7 = view.findViewById<TextView>(R.id.tv7)
        val tvSuggestion = view.findViewById<TextView>(R.id.tv_suggestion)

        // 设置监听器
        tv1.setOnClickListener {
            dialog.dismiss()
            closeAction()
        }
        // Every other reason row replays tv1's click, so all seven reasons share one
        // dismiss-then-action path.
        tv2.setOnClickListener { tv1.performClick() }
        tv3.setOnClickListener { tv1.performClick() }
        tv4.setOnClickListener { tv1.performClick() }
        tv5.setOnClickListener { tv1.performClick() }
        tv6.setOnClickListener { tv1.performClick() }
        tv7.setOnClickListener { tv1.performClick() }
        tvSuggestion.setOnClickListener {
            // The first dialog is dismissed before the suggestion dialog is built and shown, so
            // only one is on screen.
            dialog.dismiss()
            showSuggestionDialog()
        }

        // 设置 Dialog 属性
        dialog.setContentView(view)
        // Width is forced to match the screen and height wraps the content. Gravity is left to the
        // dialog style.
        dialog.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Called on each layout pass by KeyboardVisibilityListener. When visible, the tip's bottom
     * margin becomes the keyboard height (a 900-pixel keyboard gives 900); otherwise it returns to
     * 0. Reassigning layoutParams makes the view lay out again.
     */
    fun setBottomMargin(visible: Boolean, tipText: TextView, bottomMargin: Int) {
        if (visible) {
            // 假设tipText已经是通过RelativeLayout布局的
            val params = tipText.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = bottomMargin
            tipText.layoutParams = params
        } else {
            val params = tipText.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = 0
            tipText.layoutParams = params
        }
    }
}
