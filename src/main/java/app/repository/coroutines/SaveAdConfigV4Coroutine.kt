/*
 * Persists the v4 response payload; data must be an AdConfigBean, or the cast throws.
 */
package app.repository.coroutines

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean

internal suspend fun AdRepositoryImpl.saveAdConfigV4Coroutine(result: ApiResponse<*>) {
    val data = result.data
    // 保存广告配置 v4
    (data as AdConfigBean).save()
}
