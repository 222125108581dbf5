/*
 * Click handler that ignores the clicked view and starts CurrencyLibActivity with the
 * MainFragment's context; the fragment must be attached when clicked.
 */
package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.tools.currency.CurrencyLibActivity

internal class CurrencyLibOpenListener(
    private val fragment: MainFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        CurrencyLibActivity.startActivity(fragment.requireContext())
    }
}
