/*
 * A callable whose behaviour depends on a mode set by the chosen constructor. The presenter form
 * (mode 0) starts presenter.launch with a LaunchBlock plus success and failure handlers. The
 * activity form (mode 1) shows the default privacy dialog: agreeing goes through
 * AcceptPolicyAction and disagreeing runs onError. The fields are typed Any, so invoke casts them
 * back according to the mode.
 */
package app.idiom.presenter

import androidx.fragment.app.FragmentActivity
import app.dialog.AcceptPolicyAction
import app.dialog.DialogHelper
import app.ui.handlers.MultiCaseAction
import app.ui.handlers.MultiEventFunction
import com.jallenia.base.presenter.GuaguaActivityPresenter
import presenter.LaunchFailure
import presenter.LaunchSuccess

/**
 * Only the two public constructors pair each mode with matching field types, which is what keeps
 * the casts in invoke valid.
 */
class GuaguaLaunchAction private constructor(
    private val mode: Int,
    private val target: Any,
    private val onAction: Any?,
    private val onError: Any?
) : () -> Unit {
  constructor(
      activity: FragmentActivity,
      onAction: () -> Unit,
      onError: () -> Unit
  ) : this(
      mode = 1,
      target = activity,
      onAction = onAction,
      onError = onError
  )

  /**
   * Note the crossover: kind is stored in onAction and caseId in onError, and invoke reads them
   * back that way.
   */
  constructor(
      presenter: GuaguaActivityPresenter,
      caseId: MultiEventFunction,
      kind: MultiCaseAction
  ) : this(
      mode = 0,
      target = presenter,
      onAction = kind,
      onError = caseId
  )

  override fun invoke() {
    // Any mode other than 0 takes the privacy-dialog path.
    when (mode) {
      0 -> {
        (target as GuaguaActivityPresenter).launch(
            LaunchBlock(),
            LaunchSuccess(onError as MultiEventFunction, onAction as MultiCaseAction),
            LaunchFailure(onAction as MultiCaseAction)
        )
      }

      else -> {
        val activity = target as FragmentActivity
        val onFailed = {
          (onError as () -> Unit).invoke()
        }
        DialogHelper.showPrivacyDialogWithDefaults(
            activity = activity,
            onAgree = AcceptPolicyAction(activity, onAction as () -> Unit),
            onDisagree = onFailed
        )
      }
    }
  }

}
