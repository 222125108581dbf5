package network

import com.ralterix.android.ad.core.ConfigManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app to the ad server: its project and client keys, its ad app id and its channel.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val config = ConfigManager.instance.config
        val request = chain.request().newBuilder()
            .header("projectId", config.appInfoProvider.getPrimaryKey())
            .header("appClient", config.appInfoProvider.getSecondaryKey())
            .header("adAppId", config.adAppId)
            .header("channel", config.channel)
            .build()
        return chain.proceed(request)
    }
}
