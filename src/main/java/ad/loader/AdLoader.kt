package ad.loader

import android.app.Activity

/**
 * Loads one ad for the activity and suspends until it is ready or has failed.
 */
interface AdLoader {
    suspend fun loadAd(activity: Activity): AdLoadResult
}
