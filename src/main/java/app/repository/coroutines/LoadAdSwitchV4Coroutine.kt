/*
 * Requests the v4 ad switch configuration. It sends the cached oaid and business id together with
 * device-environment readings: CPU name, root state, charging state and type, ADB, SIM card, VPN
 * and proxy. Each boolean reading goes through BooleanParam.format before being put in the map.
 * The map is rebuilt on every call, so each request carries the device state at that moment.
 */
package app.repository.coroutines

import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.model.AdConfigBean
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import app.device.DeviceEnvChecks
import app.device.PowerStatusProvider

internal suspend fun AdRepositoryImpl.loadAdSwitchV4Coroutine(): ApiResponse<AdConfigBean> {
    val params = buildMap {
        put("oaid", AdLocalCache.oaid)
        put("businessId", AdConfigCache.businessId)
        put("cpuName", CpuDataNativeProvider.getCpuName())
        put("isRooted", BooleanParam.format(DeviceEnvChecks.isRooted()))

        // Power status is read once, so isCharging and chargingType come from the same snapshot.
        val powerStatus = PowerStatusProvider.getPowerStatus(AdSdk.getAppContext())

        put("isCharging", BooleanParam.format(powerStatus.isCharging))
        put("chargingType", powerStatus.chargingType.toString())
        put("adbEnabled", BooleanParam.format(DeviceEnvChecks.isAdbEnabled(AdSdk.getAppContext())))
        put("hasSimCard", BooleanParam.format(DeviceEnvChecks.hasSimCard(AdSdk.getAppContext())))
        put("hasVpn", BooleanParam.format(DeviceEnvChecks.hasVpn(AdSdk.getAppContext())))
        put("hasProxy", BooleanParam.format(DeviceEnvChecks.hasProxy(AdSdk.getAppContext())))
    }

    // The response is returned unchanged; saveAdConfigV4Coroutine is the matching step that
    // persists its data.
    return apiService.loadAdSwitchV4(params)
}
