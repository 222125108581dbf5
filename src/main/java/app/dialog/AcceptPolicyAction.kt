/*
 * Performs the same steps as AcceptAgreementAction: it sets is_accept_agreement in MmkvStore,
 * stores agree under policy:agree in private preferences, then calls onAccept.
 */
package app.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity

internal class AcceptPolicyAction(
    private val activity: FragmentActivity,
    private val onAccept: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        MmkvStore.putValue("is_accept_agreement", true)
        val editor = activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
        editor.putString("policy:agree", "agree")
        editor.apply()
        onAccept.invoke()
    }
}
