/*
 * Sends the same device-environment parameters as the v4 request, with one difference: the caller
 * supplies the oaid instead of it being read from AdLocalCache. The map is posted to
 * loadAdSwitchV5, and the response is returned unchanged. Each call builds a fresh map, so every
 * reading reflects the current device state.
 */
package app.repository.coroutines

import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import app.device.DeviceEnvChecks
import app.device.PowerStatusProvider

internal suspend fun AdRepositoryImpl.loadAdSwitchV5Coroutine(oaid: String): ApiResponse<AdConfigBean> {
    val params = buildMap {
        // This oaid comes from the argument, unlike v4, which reads AdLocalCache.oaid.
        put("oaid", oaid)
        put("businessId", AdConfigCache.businessId)
        put("cpuName", CpuDataNativeProvider.getCpuName())
        put("isRooted", BooleanParam.format(DeviceEnvChecks.isRooted()))
        val powerStatus = PowerStatusProvider.getPowerStatus(AdSdk.getAppContext())

        put("isCharging", BooleanParam.format(powerStatus.isCharging))
        put("chargingType", powerStatus.chargingType.toString())
        put("adbEnabled", BooleanParam.format(DeviceEnvChecks.isAdbEnabled(AdSdk.getAppContext())))
        put("hasSimCard", BooleanParam.format(DeviceEnvChecks.hasSimCard(AdSdk.getAppContext())))
        put("hasVpn", BooleanParam.format(DeviceEnvChecks.hasVpn(AdSdk.getAppContext())))
        put("hasProxy", BooleanParam.format(DeviceEnvChecks.hasProxy(AdSdk.getAppContext())))

    }

    // saveAdConfigV5Coroutine is the matching step that persists this response's data.
    return apiService.loadAdSwitchV5(params)
}
