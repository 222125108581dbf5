/*
 * Sends a view click to one of four fixed actions chosen by kind, casting target to the type that
 * action works on.
 */
package app.ui.handlers

import android.view.View
import app.util.FeedbackDialog
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.ui.activity.HealthClockInActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.widget.traffic.RestrictionRulesLibActivity

class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                HealthClockInActivity.DEFAULT_INDEX
                val activity = target as HealthClockInActivity
                activity.finish()
            }

            // Passes the clicked view along with the activity to a static handler.
            1 -> RestrictionRulesLibActivity.handleClick(target as RestrictionRulesLibActivity, view)
            2 -> {
                val interstitialAd = LocalInsertAdActivity.interstitialAd
                val activity = target as LocalInsertAdActivity
                // The activity finishes only when FeedbackDialog invokes this callback.
                FeedbackDialog.showFeedbackDialog(activity) { activity.finish() }
            }

            else -> (target as CertificationDialog).dismiss()
        }
    }
}
