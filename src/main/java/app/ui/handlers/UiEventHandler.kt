/*
 * Dispatches UI events by kind: sending a login verification code, opening the agreement page from
 * settings, joining a race at the selected tier, running a supplied zero-argument function, or
 * dismissing a dialog. Kinds 0 and 2 pass ViewActionHandler instances as success callbacks, so
 * their follow-up steps run there.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import app.config.AgreementUrls
import app.toast.ToastUtil
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.RaceFragment
import app.dialog.LoadingDialogHelper
import app.dialog.RegexUtils
import app.idiom.presenter.DismissLoadingAction
import app.idiom.presenter.MobileCodeRequestBlock
import app.idiom.presenter.MobileCodeSuccessBlock

/**
 * One-argument handler. kind fixes the type of target; the argument is not read.
 */
class UiEventHandler(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // 发送验证码按钮：防连点，校验手机号后请求验证码
        0 -> (target as PhoneLoginActivity).let {
            val time = System.currentTimeMillis()
            // A tap is accepted only if at least 500 ms have passed since sendTime and
            // countdownSeconds is at least 60; taps at 0 ms and 600 ms both fire.
            if (time - it.sendTime >= 500 && it.countdownSeconds >= 60) {
                it.sendTime = System.currentTimeMillis()

                val phone = it.phoneEditText.text.toString()
                if (!RegexUtils.phonePattern.matcher(phone).matches()) {
                    ToastUtil.show("请输入正确的手机号")
                } else if (it.phoneEditText.text.toString().isNotEmpty() ) {
                    val mobile = it.phoneEditText.text.toString()
                    val onSuccess = ViewActionHandler(0, it)
                    LoadingDialogHelper.show(it, "加载中")
                    // The loading dialog is shown first; on success, ViewActionHandler kind 0
                    // focuses the code field and starts the countdown.
                    it.phoneLoginPresenter.launch(
                        MobileCodeRequestBlock(mobile),
                        MobileCodeSuccessBlock(onSuccess),
                        DismissLoadingAction(true)
                    )
                }
            } else {
                // Rejected taps also move sendTime, so taps at 0, 300 and 600 ms fire only once,
                // since each gap from the last tap is under 500 ms.
                it.sendTime = System.currentTimeMillis()
            }
            Unit
        }

        // 设置页：打开网页
        1 -> {
            (target as SettingActivity).apply {
                startActivity(Intent(this, WebViewActivity::class.java)
                    .apply {
                        putExtra("url",     AgreementUrls.pageUrl())
                    })
            }
            Unit
        }

        // RaceFragment-按钮
        2 -> (target as RaceFragment).let { fragment ->
            val hashMap = HashMap<String, Int>()
            // Sends the tier last set by the tab handlers, such as 3000 or 8000; on success,
            // ViewActionHandler kind 2 refreshes race info.
            hashMap["stepNumber"] = fragment.stepNumber
            fragment.presenter.joinRace(
                fragment.activity,
                hashMap,
                ViewActionHandler(2, fragment)
            )
            Unit
        }
        3 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        else -> (target as Dialog).dismiss()
    }
}
