/*
 * Handles a tap on MainFragment's step area. For channel "004", it first refreshes the shown step
 * count, requesting activity-recognition permission on Android 10 and later when it is missing. It
 * then compares today's steps, capped at 30000, with the steps already uploaded. Depending on the
 * result, it shows a toast or, for channels other than "003" and "004", runs a StepExchangeAction
 * through the activity's runWithAd. The same step IntRef is handed to StepCountRefreshAction as
 * that action's callback.
 */
package app.tallazo

import android.Manifest
import android.os.Build
import android.view.View
import app.dialog.AppConfig2
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.idiom.presenter.StepExchangeAction
import app.step.StepDataManager
import app.toast.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref

internal class MainFragmentStepClickListener(
    private val fragment: MainFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val channels = AppConfig2.channel
        // 判断权限
        if (channels == "004") {
            // ACTIVITY_RECOGNITION is a runtime permission only from API 29 (Q), so older versions
            // read steps directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!PermissionX.isGranted(
                        fragment.requireContext(), Manifest.permission.ACTIVITY_RECOGNITION
                    )
                ) {
                    val dialog = DialogHelper.createRecognitionPermissionDialog(fragment.requireActivity())
                    // The permission result goes to DialogResultCallback together with the
                    // explanation dialog created just above.
                    PermissionX.init(fragment)
                        .permissions(Manifest.permission.ACTIVITY_RECOGNITION)
                        .request(DialogResultCallback(dialog, fragment))
                } else {
                    fragment.onStepCount(
                        StepDataManager.getSteps(
                            AppContextHolder.ContextProvider.get()
                        )
                    )
                }
            } else {
                fragment.onStepCount(
                    StepDataManager.getSteps(
                        AppContextHolder.ContextProvider.get()
                    )
                )
            }
        }

        // 兑换步数
        val step = Ref.IntRef().apply {
            // An IntRef is used so that the cap written below is seen by StepCountRefreshAction,
            // which holds the same ref.
            element = StepDataManager.getSteps(AppContextHolder.ContextProvider.get())
        }
        val uploadedSteps = StepDataManager.getUploadedSteps(AppContextHolder.ContextProvider.get())
        var deltaSteps = step.element - uploadedSteps
        // For example, 32000 counted with 25000 uploaded gives a delta of 5000 and a total of
        // 30000, instead of 7000 and 32000.
        if (step.element > 30000) {
            deltaSteps = 30000 - uploadedSteps
            step.element = 30000
        }

        when {
            // This is checked before the delta so a capped user gets the limit message; here the
            // delta is zero or negative anyway.
            uploadedSteps >= 30000 -> {
                fragment.requireContext()
                if (channels == "003" || channels == "004") {
                    ToastUtil.showToast("多多运动，继续努力")
                } else {
                    ToastUtil.showToast("今日已达上限")
                }
            }
            // Fewer than 100 new steps cannot be exchanged; 8050 counted with 8000 uploaded gives
            // 50.
            deltaSteps < 100 -> {
                // 步数过少，无法兑换
                fragment.requireContext()
                if (channels == "003" || channels == "004") {
                    ToastUtil.showToast("多多运动，继续努力")
                } else {
                    ToastUtil.showToast("多多运动，赚取更多金币")
                }
            }
            else -> {
                fragment.requireContext()
                // Channels 003 and 004 never exchange; only other channels reach the ad and the
                // request.
                when (channels) {
                    "003", "004" -> ToastUtil.showToast("多多运动，继续努力")
                    else -> {
                        val presenter = fragment.requirePresenter()
                        val activity = fragment.activity
                        // StepExchangeAction receives these captured values even if the IntRef
                        // changes later.
                        val finalDeltaSteps = deltaSteps
                        val finalTotalSteps = step.element
                        val refreshAction = StepCountRefreshAction(step, fragment)
                        ToastUtil.showToast("加载中，请稍后")
                        if (activity == null) {
                            ToastUtil.showToast("当前网络不稳定，请重新操作")
                        } else {
                            (activity as BaseActivity<*, *>).runWithAd(
                                isMustShowAd = false,
                                callback = StepExchangeAction(
                                    steps = finalDeltaSteps,
                                    activity = activity,
                                    presenter = presenter,
                                    requestSteps = finalTotalSteps,
                                    callback = refreshAction,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
