package privacy

import androidx.fragment.app.FragmentActivity
import app.dialog.AcceptAgreementAction
import splashad.SplashAdCallback

/**
 * Agreeing to the splash screen's privacy dialog: the acceptance is stored, then the splash screen
 * is told to go on.
 */
class PrivacyAction(
    private val callback: SplashAdCallback,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        AcceptAgreementAction(activity) { callback.onPrivacyResult(true) }()
    }
}
