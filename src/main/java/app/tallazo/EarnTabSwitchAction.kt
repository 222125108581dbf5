/*
 * Click handler that finds the first EarnFragment among MainActivity's tab fragments, selects that
 * tab and, after 100 ms, scrolls its scroll view to the bottom. The cast throws if the host
 * activity is not a MainActivity.
 */
package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.main.MainActivity

internal class EarnTabSwitchAction(
    private val fragment: MainFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity as MainActivity
        for (i in activity!!.tabFragments.indices) {
            if (activity!!.tabFragments[i] is EarnFragment) {
                activity!!.selectTab(i) //跳转到赚金币tab
                // The scroll is posted on the view's queue, so it runs 100 ms after selectTab
                // returns rather than right away.
                val fragment =
                    activity!!.tabFragments[i]
                // then the earn page scrolls down to its task lists
                (fragment as EarnFragment).scrollView?.postDelayed(
                    { fragment.scrollView.fullScroll(View.FOCUS_DOWN) },
                    100
                )
                break
            }
        }
    }
}
