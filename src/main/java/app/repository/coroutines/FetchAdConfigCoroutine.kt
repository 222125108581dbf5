package app.repository.coroutines

import app.data.AdReporter.AdSourceType
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean

/**
 * Asks the ad server for the ad config of one ad place.
 */
internal suspend fun AdRepositoryImpl.fetchAdConfigCoroutine(
    sourceId: Int,
    placeId: String,
    sourceType: AdSourceType
): ApiResponse<AdConfigBean> = apiService.fetchAdConfig(
    hashMapOf("sourceId" to sourceId.toString(), "placeId" to placeId, "sourceType" to sourceType.name)
)

/**
 * Keeps the ad config the server answered with.
 */
internal fun fetchAdConfigResponseHandler(result: ApiResponse<AdConfigBean>) {
    result.data.save()
}
