/*
 * Zero-argument follow-ups chosen by kind: 0 runs after a verification code is sent, 1 passes a
 * ZeroArgAction for the idiom fragment to the host activity's checkAd, and any other kind
 * refreshes race info.
 */
package app.ui.handlers

import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.RaceFragment

class ViewActionHandler(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // 获取验证码回调：开倒计时
        0 -> (target as PhoneLoginActivity).let {
            // Focusability is enabled before requestFocus so the code field can take focus.
            it.codeEditText.isFocusable = true
            it.codeEditText.isFocusableInTouchMode = true
            it.codeEditText.requestFocus()
            it.startCountdown()
            Unit
        }

        1 -> (target as IdiomFragment).let {
            (it.activity as BaseActivity<*, *>).checkAd(null, ZeroArgAction(2, it))
            Unit
        }

        else -> {
            (target as RaceFragment).requestRaceInfo()
            Unit
        }

    }
}
