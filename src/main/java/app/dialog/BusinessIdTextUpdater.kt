package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

/** Shows the privacy dialog's greeting with the business id held in the ref. */
internal class BusinessIdTextUpdater(
    private val view: TextView,
    private val activity: FragmentActivity,
    private val businessId: Ref.ObjectRef<String>,
) : Runnable {
    override fun run() {
        view.text = "亲爱的用户(${businessId.element})："
    }
}
