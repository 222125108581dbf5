package app.data

import app.util.AppLog
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import java.util.Collections

/**
 * The ad event reporter. Events are kept in memory (nothing is sent); shown ads add their ecpm to
 * AdLocalCache.totalCpm, which the ad-server reports carry.
 */
object AdReporter {
    enum class AdEventType { AdError, AdLoaded, AdShowed }

    enum class AdSourceType { Feed }

    data class AdEvent(
        val adId: String,
        val eventType: AdEventType,
        val sourceType: AdSourceType,
        val errorCode: String?,
        val adNetwork: String,
        val ecpm: Int
    )

    val events: MutableList<AdEvent> = Collections.synchronizedList(ArrayList())

    fun report(
        adId: String,
        eventType: AdEventType,
        sourceType: AdSourceType,
        errorCode: String? = null,
        adNetwork: String = "",
        ecpm: Int = 0
    ) {
        val event = AdEvent(adId, eventType, sourceType, errorCode, adNetwork, ecpm)
        AppLog.logInfo("CJAdSdk.AdReport", "$event")
        events.add(event)
    }

    fun reportEcpm(adNetwork: String, sourceType: AdSourceType, ecpm: Int) {
        AppLog.logInfo("CJAdSdk.AdReport", "ecpm $ecpm from $adNetwork, $sourceType")
        AdLocalCache.totalCpm += ecpm
    }

    /**
     * The networks give the ecpm as a decimal string; anything unreadable counts as 0.
     */
    fun ecpmToInt(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0
}
