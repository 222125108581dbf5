/*
 * Reports whether the device has a connected active network, using a ConnectivityManager fetched
 * lazily from the application context.
 */
package app.dialog

import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission

object NetworkUtils {
    val connectivityManager = lazy {
        AppContextHolder.ContextProvider.getApplicationContext().getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * No active network gives false.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    fun isNetworkConnected(): Boolean = connectivityManager.value.activeNetworkInfo?.isConnected ?: false
}
