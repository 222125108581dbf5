/*
 * Runs one of two deferred actions chosen by caseId, reading target and data as the types that
 * branch expects. Case 0 calls target, then launches an open-red-envelopes request on the
 * activity. Every other id hands the draw result to the host activity's runWithAd.
 */
package app.ui.handlers

import kotlinx.coroutines.launch
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.main.MainActivity
import app.tallazo.LuckDrawResultAction

class DeferredActionHandler(
    val caseId: Int,
    val target: Any?,
    val data: Any?
) : () -> Unit {

    override fun invoke() {
        when (caseId) {
            0 -> {
                (target as () -> Unit).invoke()
                val activity = data as OpenRedEnvelopesActivity
                val request = OpenRedEnvelopesRequest()
                val onResult = OpenRedEnvelopesResultHandler(activity)
                val onError = OpenRedEnvelopesErrorHandler()
                activity.launch(block = LaunchSafeCoroutine(request, onResult, onError))
            }
            else -> {
                val fragment = target as LuckFragment
                val bean = data as GetLuckBean
                (fragment.getActivity() as MainActivity).runWithAd(false, callback = LuckDrawResultAction(fragment, bean))
            }
        }
    }
}
