/*
 * Declares the ad server's calls as Retrofit suspend functions; Retrofit builds the
 * implementation, so each call suspends until the answer is parsed into the bean type given in its
 * ApiResponse. Callers build the form map per request, and each map entry becomes one form field.
 */
package api

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.ad.repository.model.SplashBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ad server's endpoints. Every request posts its parameters as form fields; every answer is
 * {code, msg, data}.
 */
interface AdApi {
    @FormUrlEncoded
    @POST("ad/loadAdLoopConfig")
    suspend fun loadAdLoopConfig(@FieldMap params: Map<String, String>): ApiResponse<AdLoopPlayBean>

    /**
     * Typed Any? because the answer's data is not read into a bean.
     */
    @FormUrlEncoded
    @POST("ad/reportEvent")
    suspend fun reportEvent(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("ad/updateBlackId")
    suspend fun updateBlackId(@FieldMap params: Map<String, String>): ApiResponse<BlackBean>

    @FormUrlEncoded
    @POST("ad/launchApp")
    suspend fun launchApp(@FieldMap params: Map<String, String>): ApiResponse<ReportBehaviorBean>

    @FormUrlEncoded
    @POST("ad/reportSysInfo")
    suspend fun reportSysInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any?>

    /**
     * V4, V5 and fetchAdConfig all parse into the same AdConfigBean, so one bean must fit every
     * variant's data.
     */
    @FormUrlEncoded
    @POST("ad/loadAdSwitchV4")
    suspend fun loadAdSwitchV4(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>

    @FormUrlEncoded
    @POST("ad/loadAdSwitchV5")
    suspend fun loadAdSwitchV5(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>

    @FormUrlEncoded
    @POST("ad/loadRandomFeed")
    suspend fun loadRandomFeed(@FieldMap params: Map<String, String>): ApiResponse<FeedBean>

    @FormUrlEncoded
    @POST("ad/loadRandomInsert")
    suspend fun loadRandomInsert(@FieldMap params: Map<String, String>): ApiResponse<InsertBean>

    /**
     * Read by LocalSplashLoader through the shared repository, which turns a failure into code -5.
     */
    @FormUrlEncoded
    @POST("ad/loadRandomSplash")
    suspend fun loadRandomSplash(@FieldMap params: Map<String, String>): ApiResponse<SplashBean>

    /**
     * Like fetchAdData, it leaves its data untyped, so callers must cast what they read.
     */
    @FormUrlEncoded
    @POST("ad/loadRandomVideo")
    suspend fun loadRandomVideo(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("ad/fetchAdData")
    suspend fun fetchAdData(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("ad/fetchAdConfig")
    suspend fun fetchAdConfig(@FieldMap params: Map<String, String>): ApiResponse<AdConfigBean>
}
