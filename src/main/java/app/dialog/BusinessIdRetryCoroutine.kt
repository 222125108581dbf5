package app.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Polls for the business id up to 10 times, one second apart, updating the view each time.
suspend fun businessIdRetryCoroutine(
    businessId: Ref.ObjectRef<String>,
    activity: FragmentActivity,
    view: TextView,
) {
    var retryCount = 0
    // Only an empty string retries; null or any other value ends polling, with up to ten
    // one-second waits.
    while (businessId.element == "" && retryCount < 10) {
        businessId.element = AdConfigCache.getBusinessId()
        activity.runOnUiThread(BusinessIdTextUpdater(view, activity, businessId))
        // The view is refreshed before this check, so the final value is always shown.
        if (businessId.element != "") {
            return
        }
        retryCount++
        delay(1000L)
    }
}
