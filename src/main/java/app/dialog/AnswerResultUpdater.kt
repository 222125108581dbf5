/*
 * Runnable that reveals result views from a submitted answer: the double-point view appears only
 * when both success and accessDoublePoint equal 1, the fallback view appears otherwise, and the
 * footer view appears in every case; no view is ever hidden here.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.data.bean.SubmitAnswer

class AnswerResultUpdater(private val data: SubmitAnswer, private val doublePointView: TextView, private val fallbackView: ImageView, private val footerView: ImageView) : Runnable {
    override fun run() {
        if (data.success == 1) {
            if (data.pointInfo.accessDoublePoint == 1) {
                doublePointView.visibility = View.VISIBLE
            } else {
                fallbackView.visibility = View.VISIBLE
            }
        } else {
            fallbackView.visibility = View.VISIBLE
        }
        footerView.visibility = View.VISIBLE
    }
}
