package app.ui.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment

/**
 * Kind 0 shows an ad with ActivityAction(1) (the withdraw dialog) as its callback. Any other kind
 * resets the fragment's isQuerying flag.
 */
class WithdrawIdiomAction(private val kind: Int, private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = target as WithDrawActivity
            activity.checkAd(null, ActivityAction(1, activity))
            Unit
        }
        else -> {
            (target as IdiomFragment).isQuerying = false
            Unit
        }
    }
}
