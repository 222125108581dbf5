package app.repository.coroutines

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.InsertBean

/**
 * Always sends an empty parameter map; the response is returned as the server sent it.
 */
internal suspend fun AdRepositoryImpl.loadRandomInsertCoroutine(): ApiResponse<InsertBean> {
    val apiServe = apiService
    val map = hashMapOf<String, String>()
    return apiServe.loadRandomInsert(map)
}
