package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity

/** Shared click listener whose behaviour is chosen by [kind]. */
class ActivityClickListener(
    val kind: Int,
    val searchView: Any,
) : View.OnClickListener {

    /**
     * searchView must have the type this kind expects, or the cast throws ClassCastException: 0
     * closes My Gold, any other kind finishes a LocalInsertAdActivity.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (searchView as MyGoldActivity).finish()
            else -> (searchView as LocalInsertAdActivity).finish()
        }
    }
}
