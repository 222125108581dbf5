/*
 * Click handler that starts LoanLibActivity with the attached MainFragment's context, ignoring the
 * clicked view.
 */
package app.tallazo

import android.view.View
import com.jallenia.walke.ui.fragment.MainFragment
import com.ralterix.android.tools.loan.LoanLibActivity

internal class LoanLibOpenListener(
    private val fragment: MainFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        LoanLibActivity.startActivity(fragment.requireContext())
    }
}
