/*
 * Declares the ad backend calls. All are suspend functions except the two observe calls, which
 * return flows. Each result is either untyped Any?, which callers must cast, or an ApiResult,
 * which separates a code-200 Success from a Failure carrying the server's code and message.
 */
package contract

import app.data.AdReporter.AdEventType
import app.data.AdReporter.AdSourceType
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import kotlinx.coroutines.flow.Flow
import network.ApiResult

/**
 * The ad server as the ad SDK uses it: configs, reports and house ads.
 */
interface AdRepository {
    suspend fun fetchRemoteConfig(): Any?

    suspend fun fetchAdData(
        sourceId: Int,
        sourceType: AdSourceType,
        eventType: AdEventType,
        placeId: String,
        oaid: String,
        token: String,
    ): Any?

    suspend fun loadRandomSplash(): Any?

    suspend fun syncAdCache(): Any?

    suspend fun fetchAdConfig(sourceId: Int, placeId: String, sourceType: AdSourceType): Any?

    suspend fun loadRandomFeed(): Any?

    suspend fun loadAdLoopConfig(): ApiResult<AdLoopPlayBean>

    /**
     * Callers can tell success from failure here but get no typed data back.
     */
    suspend fun reportAccessCpm(): ApiResult<*>

    suspend fun reportReactive(): ApiResult<*>

    /**
     * The flow's element type is left open, so each collector decides what it receives.
     */
    fun observeAdEvents(sourceType: String): Flow<*>

    suspend fun reportActive(): ApiResult<*>

    suspend fun updateBlackId(): ApiResult<BlackBean>

    fun observeBlackList(): Flow<*>

    suspend fun launchApp(oaid: String): ApiResult<ReportBehaviorBean>

    suspend fun reportSysInfo(): ApiResult<*>
}
