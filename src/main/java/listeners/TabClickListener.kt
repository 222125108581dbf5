package listeners

import android.view.View
import com.jallenia.walke.ui.main.MainActivity

/** A tab of the main screen's bottom bar: a tap selects its page. */
class TabClickListener(
    private val activity: MainActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(index)
    }
}
