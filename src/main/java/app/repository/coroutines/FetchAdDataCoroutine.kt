package app.repository.coroutines

import app.data.AdReporter.AdEventType
import app.data.AdReporter.AdSourceType
import com.ralterix.android.ad.network.ApiResponse

/**
 * Sends one ad event of one ad place to the ad server.
 */
internal suspend fun AdRepositoryImpl.fetchAdDataCoroutine(
    sourceId: Int,
    oaid: String,
    sourceType: AdSourceType,
    eventType: AdEventType,
    placeId: String,
    token: String
): ApiResponse<Any?> = apiService.fetchAdData(
    hashMapOf(
        "sourceId" to sourceId.toString(),
        "oaid" to oaid,
        "sourceType" to sourceType.name,
        "eventType" to eventType.name,
        "placeId" to placeId,
        "token" to token
    )
)
