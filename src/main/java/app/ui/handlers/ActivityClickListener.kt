package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.webutil.WebViewLibActivity

/** Shared click listener whose behaviour is chosen by [kind]. */
class ActivityClickListener(
    val kind: Int,
    val searchView: Any,
) : View.OnClickListener {

    /**
     * searchView must have the type this kind expects, or the cast throws ClassCastException. Any
     * kind other than 0 to 4 finishes a LocalInsertAdActivity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (searchView as MyGoldActivity).finish()
            1 -> DurationCalculationActivity.handleClick(searchView as DurationCalculationActivity, v)
            2 -> ClassFragment.classClick(searchView as ClassFragment, v)
            3 -> SpeedResultActivity.handleClick(searchView as SpeedResultActivity, v)
            4 -> WebViewLibActivity.handleClick(searchView as WebViewLibActivity, v)
            else -> (searchView as LocalInsertAdActivity).finish()
        }
    }
}
