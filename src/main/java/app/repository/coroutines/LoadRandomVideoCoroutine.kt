package app.repository.coroutines

import com.ralterix.android.ad.network.ApiResponse

/**
 * Always sends an empty parameter map; the response is returned as the server sent it.
 */
internal suspend fun AdRepositoryImpl.loadRandomVideoCoroutine(): ApiResponse<Any?> {
    val mapOf = hashMapOf<String, String>()
    val apiServe = apiService
    return apiServe.loadRandomVideo(mapOf)
}
