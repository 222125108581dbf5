/*
 * Implements the ad repository by passing every operation to ApiCallHelper as a request lambda,
 * often with a handler lambda that receives the response. All requests go through one lazily built
 * Retrofit service whose client adds auth, header and logging interceptors and targets
 * AppConfig2.host. Several handlers write flags or data back into AdLocalCache or AdConfigCache,
 * and later calls read that state, such as the reactivation time or whether system info was
 * already sent. Two methods return flows instead of single results.
 */
package app.repository.coroutines

import androidx.annotation.RestrictTo
import api.AdApi
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.model.AdLoopPlayBean
import com.ralterix.android.ad.repository.model.BlackBean
import com.ralterix.android.ad.repository.model.ReportBehaviorBean
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import contract.AdRepository
import app.data.AdReporter.AdEventType
import app.data.AdReporter.AdSourceType
import app.device.DeviceEnvChecks
import app.device.PowerStatusProvider
import app.dialog.AppConfig2
import app.util.AppLog
import kotlinx.coroutines.flow.Flow
import network.ApiCallHelper
import network.ApiResult
import network.AuthInterceptor
import network.HeaderInterceptor
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AdRepositoryImpl : AdRepository {

    /**
     * Built on first access, so AppConfig2.host is read only then and a later host change is not
     * picked up by this instance.
     */
    internal val apiService by lazy {
        Retrofit.Builder().apply {
            client(
                OkHttpClient.Builder()
                    .apply {
                        connectTimeout(10, TimeUnit.SECONDS)
                        readTimeout(30, TimeUnit.SECONDS)
                        writeTimeout(10, TimeUnit.SECONDS)
                        // Keeps up to 10 idle connections, each evicted after 5 idle minutes.
                        connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                        // As an application interceptor it runs once per call, before the logging
                        // interceptor added below, so the log shows the request as it leaves
                        // AuthInterceptor.
                        addInterceptor(AuthInterceptor())
                        // A network interceptor runs for every network request, including
                        // redirects, and its headers are added after the logging interceptor has
                        // already seen the request.
                        addNetworkInterceptor(HeaderInterceptor())
                        addInterceptor(
                            HttpLoggingInterceptor { AppLog.logInfo("CJAdSdk.AdHttp", it) }.apply {
                                // BODY level logs full request and response bodies, including
                                // every field sent by the report methods.
                                level = HttpLoggingInterceptor.Level.BODY
                            }
                        )
                    }
                    .build()
            )
            baseUrl(AppConfig2.host)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(AdApi::class.java)
    }

    override suspend fun fetchRemoteConfig(): Any? {
        return ApiCallHelper.call({ loadRandomInsertCoroutine() })
    }

    override suspend fun fetchAdData(
        sourceId: Int,
        sourceType: AdSourceType,
        eventType: AdEventType,
        placeId: String,
        oaid: String,
        token: String,
    ): Any? {
        return ApiCallHelper.call({
            fetchAdDataCoroutine(sourceId, oaid, sourceType, eventType, placeId, token)
        })
    }

    override suspend fun loadRandomSplash(): Any? {
        return ApiCallHelper.call({ loadRandomSplashCoroutine() })
    }

    override suspend fun syncAdCache(): Any? {
        return ApiCallHelper.call({ loadRandomVideoCoroutine() })
    }

    override suspend fun fetchAdConfig(
        sourceId: Int,
        placeId: String,
        sourceType: AdSourceType
    ): Any? {
        // The only Any?-returning fetch that also passes a response handler.
        return ApiCallHelper.call(
            { fetchAdConfigCoroutine(sourceId, placeId, sourceType) },
            { fetchAdConfigResponseHandler(it) }
        )
    }

    override suspend fun loadRandomFeed(): Any? {
        return ApiCallHelper.call({ loadRandomFeedCoroutine() })
    }

    /**
     * Sends an empty parameter map; the handler persists the returned bean through its own save().
     */
    override suspend fun loadAdLoopConfig(): ApiResult<AdLoopPlayBean> {
        return ApiCallHelper.call(block = {
            apiService.loadAdLoopConfig(HashMap<String, String>())
        }, handler = {
            it.data.save()
        })
    }

    /**
     * Event type "4", with the cached total CPM; the handler records in AdLocalCache that this
     * report went out.
     */
    override suspend fun reportAccessCpm(): ApiResult<*> {
        return ApiCallHelper.call(block = {
            val oaid = AdLocalCache.oaid
            apiService.reportEvent(
                hashMapOf(
                    "oaid" to oaid,
                    "eventType" to "4",
                    "totalCpm" to AdLocalCache.totalCpm.toString()
                )
            )
        }, handler = {
            AdLocalCache.accessCpmReported = true
        })
    }

    /**
     * Same request as reportAccessCpm but with event type "3", and it sets reActiveReported
     * instead.
     */
    override suspend fun reportReactive(): ApiResult<*> {
        return ApiCallHelper.call(block = {
            val oaid = AdLocalCache.oaid
            apiService.reportEvent(
                hashMapOf(
                    "oaid" to oaid,
                    "eventType" to "3",
                    "totalCpm" to AdLocalCache.totalCpm.toString()
                )
            )
        }, handler = {
            AdLocalCache.reActiveReported = true
        })
    }

    /**
     * Pairs a load lambda with a save lambda that receives the loaded result.
     */
    override fun observeAdEvents(sourceType: String): Flow<*> {
        return ApiCallHelper.flow(
            { loadAdSwitchV5Coroutine(sourceType) },
            { saveAdConfigV5Coroutine(it) }
        )
    }

    /**
     * Event type "2"; besides setting activeReported, the handler schedules the reactivation time.
     */
    override suspend fun reportActive(): ApiResult<*> {
        return ApiCallHelper.call(block = {
            val oaid = AdLocalCache.oaid
            apiService.reportEvent(
                hashMapOf(
                    "oaid" to oaid,
                    "eventType" to "2",
                    "totalCpm" to AdLocalCache.totalCpm.toString()
                )
            )
        }, handler = {
            AdLocalCache.activeReported = true
            // same time tomorrow
            AdLocalCache.reActiveReportTime = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                // Adding one to DAY_OF_MONTH rolls over month and year ends, and Calendar keeps
                // local wall-clock time, so across a daylight-saving change the gap can differ
                // from 24 hours.
                add(Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
        })
    }

    /**
     * Sends the currently cached isBlack as "1" or "0", then replaces it with the server's value;
     * any reply other than "1" turns it false.
     */
    override suspend fun updateBlackId(): ApiResult<BlackBean> {
        return ApiCallHelper.call(block = {
            val blackId = AdLocalCache.oaid
            val businessId = AdConfigCache.businessId
            val blackType = AdConfigCache.blackType
            val blackState = if (AdConfigCache.isBlack) "1" else "0"
            apiService.updateBlackId(
                hashMapOf(
                    "oaid" to blackId,
                    "businessId" to businessId,
                    "blackType" to blackType,
                    "isBlack" to blackState
                )
            )
        }, handler = {
            AdConfigCache.isBlack = it.data.isBlack == "1"
        })
    }

    /**
     * Same flow pattern as observeAdEvents, using the V4 load and save lambdas.
     */
    override fun observeBlackList(): Flow<*> {
        return ApiCallHelper.flow(
            { loadAdSwitchV4Coroutine() },
            { saveAdConfigV4Coroutine(it) }
        )
    }

    /**
     * Unlike the other reports, the oaid comes from the caller rather than from AdLocalCache.
     */
    override suspend fun launchApp(oaid: String): ApiResult<ReportBehaviorBean> {
        return ApiCallHelper.call(block = {
            apiService.launchApp(
                hashMapOf(
                    "oaid" to oaid,
                    "totalCpm" to AdLocalCache.totalCpm.toString()
                )
            )
        }, handler = {
            it.data.save()
        })
    }

    override suspend fun reportSysInfo(): ApiResult<*> {
        return ApiCallHelper.call(block = {
            val parameters = with(AdLocalCache) {
                // Values stay typed as Any?, so the boolean checks are sent as Booleans, while
                // chargingType is turned into a string.
                buildMap<String, Any?> {
                    put("oaid", oaid)
                    put("businessId", AdConfigCache.businessId)
                    // Once the handler has set sysInfoReported, later calls send only oaid and
                    // businessId.
                    if (!sysInfoReported) {//用来控制系统信息上报
                        put("cpuName", CpuDataNativeProvider.getCpuName())//cpu型号
                        put("isRooted", DeviceEnvChecks.isRooted())//root状态
                        // Needs AdCore.context to be set before this call.
                        val powerStatus = PowerStatusProvider.getPowerStatus(AdCore.context)
                        put("isCharging", powerStatus.isCharging)//是否正在充电
                        put("chargingType", powerStatus.chargingType.toString())//充电类型
                        put("adbEnabled", DeviceEnvChecks.isAdbEnabled(AdCore.context))//adb 开启调试
                        put("hasSimCard", DeviceEnvChecks.hasSimCard(AdCore.context))//卡槽（检测是否有Sim）
                        put("hasVpn", DeviceEnvChecks.hasVpn(AdCore.context))//vpn检测
                        put("hasProxy", DeviceEnvChecks.hasProxy(AdCore.context))//代理检测
                    }
                }
            }
            apiService.reportSysInfo(parameters)
        }, handler = {
            AdLocalCache.sysInfoReported = true
        })
    }
}
