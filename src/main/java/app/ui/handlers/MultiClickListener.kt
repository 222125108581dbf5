package app.ui.handlers

import android.view.View
import com.jallenia.walke.ui.activity.MyGoldActivity

/**
 * Routes clicks by caseId. The target type is a supertype that Activity, Fragment and Dialog all
 * implement, and each branch casts it to the concrete type it needs: 0 is My Gold's sign button.
 */
class MultiClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val activity = target as MyGoldActivity
                // earnGoldBean must already be loaded or the !! throws. The double-sign ad is
                // offered only while doubleSigned is 0.
                if (activity.earnGoldBean!!.doubleSigned == 0) {
                    // The secret is passed through unchanged, and DoubleSignRefreshCallback
                    // receives the ad outcome.
                    activity.presenter.doubleSign(
                        activity,
                        activity.earnGoldBean!!.doubleSignedSecret,
                        MyGoldActivity.DoubleSignRefreshCallback(activity),
                        true
                    )
                }
            }
        }
    }
}
