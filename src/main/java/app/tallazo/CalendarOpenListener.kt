/*
 * Click handler that ignores the clicked view and starts GregorianToDataActivity with the
 * MainFragment's context; the fragment must be attached, since requireContext throws otherwise.
 */
package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.tools.calendar.GregorianToDataActivity

internal class CalendarOpenListener(
    private val fragment: MainFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        GregorianToDataActivity.startActivity(fragment.requireContext())
    }
}
