/*
 * Runs one of five one-argument actions chosen by kind, casting target in each branch; only kind 0
 * reads the argument. Kind 0 stores an idiom guess detail, clears the querying flag and refreshes.
 * Kind 1 toggles the main fragment's chart panel. Kind 2 selects the 1000-step race option. Kind 3
 * forwards to a wrapped function. Any other kind dismisses a dialog.
 */
package app.tallazo

import android.app.Dialog
import android.view.View
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment
import com.cscm.union.R

class FunctionLambda1(val kind: Int, val target: Any?) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when {
            kind == 0 -> {
                val record = p1 as IdiomGuessDetail
                val this_ = target as IdiomFragment
                this_.isQuerying = false
                this_.idiomGuessDetail = record
                IdiomFragment.refreshGuess(this_)
                Unit
            }
            kind == 1 -> {
                val this_ = target as MainFragment
                // A true pendingRefresh collapses the chart and relabels the control; false
                // expands it. The flag flips afterward, so two clicks restore the starting state.
                if (this_.pendingRefresh) {
                    this_.tv_data_detail.text = "展开"
                    this_.iv_data_detail.setImageResource(R.drawable.icon_down)
                    this_.scrollChartView.visibility = View.GONE
                } else {
                    this_.tv_data_detail.text = "关闭"
                    this_.iv_data_detail.setImageResource(R.drawable.icon_upper)
                    this_.scrollChartView.visibility = View.VISIBLE
                }
                this_.pendingRefresh = !this_.pendingRefresh
                Unit
            }
            kind == 2 -> {
                val this_ = target as RaceFragment
                // If 1000 is already selected, nothing happens and no race info is requested
                // again. Otherwise only the 1000 tab and the first marker are shown before the
                // request.
                if (this_.stepNumber != 1000) {
                    this_.stepNumber = 1000
                    this_.tv_1000.isSelected = true
                    this_.tv_3000.isSelected = false
                    this_.tv_8000.isSelected = false
                    this_.ivStep1?.visibility = View.VISIBLE
                    this_.ivStep2?.visibility = View.GONE
                    this_.ivStep3?.visibility = View.GONE
                    this_.requestRaceInfo()
                }
                Unit
            }
            kind == 3 -> {
                // Unlike the other branches, this one returns the wrapped function's result to the
                // caller.
                val j = target as () -> Any?
                j.invoke()
            }
            else -> {
                val dialog = target as Dialog
                dialog.dismiss()
                Unit
            }
        }

    }
}
