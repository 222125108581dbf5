/*
 * Either reloads race data on a RaceActivity (caseId 0, returning Unit) or supplies the activity's
 * default CreationExtras for building a ViewModel.
 */
package app.ui.handlers

import androidx.activity.ComponentActivity
import com.jallenia.walke.ui.activity.RaceActivity

class ViewModelExtrasFunction(
    private val activity: ComponentActivity,
    private val caseId: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                RaceActivity.REQUEST_CODE
                (activity as RaceActivity).loadRaceData()
                Unit
            }
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
