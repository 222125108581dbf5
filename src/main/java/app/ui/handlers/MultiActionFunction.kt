/*
 * Dispatches by caseId to one of several callback actions on an untyped target. Every case except
 * the last returns Unit, and caseId 0 has no branch of its own, so it falls through to the
 * substring case.
 */
package app.ui.handlers

import android.view.View
import app.tallazo.ActionLambda0
import com.jallenia.walke.ui.fragment.EarnFragment
import retrofit2.Call

class MultiActionFunction(
    private val caseId: Int,
    private val target: Any
) : Function1<Any?, Any> {

    override fun invoke(param: Any?): Any {
        when (caseId) {
            1 -> {
                val fragment = target as EarnFragment
                // Double sign-in is requested only while doubleSigned is 0, and earnGoldBean must
                // be non-null.
                if (fragment.earnGoldBean!!.doubleSigned == 0) {
                    val presenter = fragment.presenter
                    val activity = fragment.activity
                    presenter.doubleSign(
                        activity,
                        fragment.earnGoldBean!!.doubleSignedSecret,
                        ActionLambda0(0, fragment),
                        true
                    )
                }
                return Unit
            }
            2 -> {
                val cause = param as Throwable?
                (target as Call<*>).cancel()
                return Unit
            }
            3 -> {
                (target as View).performClick()
                return Unit
            }
            else -> {
                val range = param as IntRange
                // IntRange ends are inclusive, so for "abcdef" and 1..3 this returns "bcd".
                return (target as CharSequence).substring(range)
            }
        }
    }
}
