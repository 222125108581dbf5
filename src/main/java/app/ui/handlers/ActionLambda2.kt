/*
 * Wraps one of four fixed actions as a no-argument function, choosing the action by kind and
 * casting target to the type that action needs.
 */
package app.ui.handlers

import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.fragment.RaceFragment
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import kotlin.jvm.functions.Function0

class ActionLambda2(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 and 2 act on target and return Unit, kind 1 returns the bean's withdrawMoney
        // value, and any other kind falls to else; a target of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                (target as PhoneLoginActivity).finish()
                Unit
            }

            1 -> (target as WithdrawLogBean).withdrawMoney
            2 -> {
                (target as RaceFragment).requestRaceInfo()
                Unit
            }

            else -> {
                (target as LocalInsertAdActivity).finish()
                Unit
            }
        }
    }
}
