package network

import com.ralterix.android.ad.core.ConfigManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's token with every ad-server request.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = ConfigManager.instance.config.userInfoProvider.getToken()
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
