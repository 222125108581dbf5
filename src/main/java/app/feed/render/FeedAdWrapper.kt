/*
 * Wraps a locally loaded FeedBean so it can pass through the Ad interface; destroy does nothing.
 */
package app.feed.render

import androidx.annotation.RestrictTo
import ad.loader.Ad
import com.ralterix.android.ad.repository.model.FeedBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FeedAdWrapper(val adBean: FeedBean) : Ad {
    override fun getAdId(): String = ""

    override fun destroy() {
    }
}
