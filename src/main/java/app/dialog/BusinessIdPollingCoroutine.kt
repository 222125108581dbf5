/*
 * Suspending loop that waits for AdConfigCache to supply a business id. It writes each read into
 * the shared Ref so the caller sees it, and posts BusinessIdTextUpdater to the UI thread after
 * every read so the TextView is refreshed.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class BusinessIdPollingCoroutine {
    private val businessId: Ref.ObjectRef<String>
    private val activity: FragmentActivity
    private val view: TextView
    // polls the cached business id up to 10 times, one second apart
    suspend fun invoke() {
        var count = 0
        // The loop stops once the ref holds a non-empty value, and if the value is already
        // non-empty on entry the body never runs.
        while (businessId.element == "" && count < 10) {
            businessId.element = AdConfigCache.businessId
            activity.runOnUiThread(BusinessIdTextUpdater(view, activity, businessId))
            // Breaking before the delay means a found id costs no extra second. With no id, count
            // goes 0 to 9, giving 10 reads and about 10 seconds of waiting.
            if (businessId.element != "") {
                break
            }
            count++
            delay(1000)
        }
    }
    constructor(businessId: Ref.ObjectRef<String>, activity: FragmentActivity, view: TextView) {
        this.businessId = businessId
        this.activity = activity
        this.view = view
    }
}
