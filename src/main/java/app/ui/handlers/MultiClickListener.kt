package app.ui.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.webutil.WebViewLibActivity

/**
 * Routes clicks by caseId. The target type is a supertype that Activity, Fragment and Dialog all
 * implement, and each branch casts it to the concrete type it needs.
 */
class MultiClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                val code = MyGoldActivity.DEFAULT_CODE
                val activity = target as MyGoldActivity
                // earnGoldBean must already be loaded or the !! throws. The double-sign ad is
                // offered only while doubleSigned is 0.
                if (activity.earnGoldBean!!.doubleSigned == 0) {
                    // The secret is passed through unchanged, and DoubleSignRefreshCallback
                    // receives the ad outcome.
                    activity.presenter.showAd(
                        activity,
                        activity.earnGoldBean!!.doubleSignedSecret,
                        MyGoldActivity.DoubleSignRefreshCallback(activity),
                        true
                    )
                }
            }
            1 -> {
                ClassFragment.onItemViewClick(target as ClassFragment, v)
            }
            2 -> {
                RemoveObstaclesActivity.onActionClick(target as RemoveObstaclesActivity, v)
            }
            3 -> {
                SpeedResultActivity.onResultClick(target as SpeedResultActivity, v)
            }
            4 -> {
                RewardDialogUtils.onDialogClick(target as Dialog, v)
            }
            else -> {
                val activity = target as WebViewLibActivity
                WebViewLibActivity.onWebBackClick(activity, v)
            }
        }
    }
}
