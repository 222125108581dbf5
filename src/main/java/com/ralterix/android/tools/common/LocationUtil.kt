/*
 * Asks the system LocationManager, reached through the shared Tools.context, whether its GPS
 * provider is currently enabled.
 */
package com.ralterix.android.tools.common

import android.content.Context
import android.location.LocationManager

object LocationUtil {
    /** Whether the GPS location provider is on. */
    fun isGpsEnabled(): Boolean {
        val manager = Tools.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
