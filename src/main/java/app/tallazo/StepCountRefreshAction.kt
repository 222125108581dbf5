/*
 * Callback that saves the step total held in the shared IntRef through StepDataManager, reads the
 * steps back from that store and shows the stored value in MainFragment.
 */
package app.tallazo

import com.jallenia.walke.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref
import app.dialog.AppContextHolder
import app.step.StepDataManager

internal class StepCountRefreshAction(
    private val stepRef: Ref.IntRef,
    private val fragment: MainFragment,
) : () -> Unit {

    override fun invoke() {
        StepDataManager.saveSteps(AppContextHolder.ContextProvider.get(), stepRef.element)
        val restoredSteps = StepDataManager.getSteps(AppContextHolder.ContextProvider.get())
        fragment.updateStepDisplay(restoredSteps)
    }
}
