package app.device

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * The battery's charging state from the sticky battery broadcast. chargingType is the plug
 * (BatteryManager.BATTERY_PLUGGED_*), 0 on battery.
 */
object PowerStatusProvider {
    class PowerStatus(val isCharging: Boolean, val chargingType: Int)

    fun getPowerStatus(context: Context): PowerStatus {
        val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return PowerStatus(charging, battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0)
    }
}
