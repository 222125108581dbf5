/*
 * Click listener with two kinds: kind 0 dismisses target as a Dialog and then runs other as a
 * function, while any other kind hides target and shows other, both TextViews.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import android.widget.TextView

class ViewVisibilityClick(
    private val kind: Int,
    private val target: Any?,
    private val other: Any?,
) : (View) -> Unit {
    override fun invoke(widget: View) {
        when (kind) {
            0 -> {
                (target as Dialog).dismiss()
                (other as () -> Unit).invoke()
            }
            else -> {
                val targetView = target as TextView
                val preconditionView = other as TextView
                // 8 is View.GONE and 0 is View.VISIBLE.
                targetView.visibility = 8
                preconditionView.visibility = 0
            }
        }
    }
}
