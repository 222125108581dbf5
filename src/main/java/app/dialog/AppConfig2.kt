package app.dialog

import android.os.Build
import appinfo.AppInfoProvider
import di.DependencyComponent
import java.util.UUID

/**
 * Every value is read once, when the object is first accessed, so the container must be ready by
 * then. Later property changes are not seen.
 */
object AppConfig2 : DependencyComponent {
    /**
     * Each "as String" cast throws if the stored property is not a String.
     */
    val host = DependencyComponent.container().getProperty("host", "") as String
    val requestKey = DependencyComponent.container().getProperty("requestKey", "") as String
    /**
     * New on every process start and never persisted here.
     */
    private val randomId = UUID.randomUUID().toString()
    val deviceModel: String = Build.MODEL
    val projectId = DependencyComponent.container().getProperty("projectId", "") as String
    val appClient = DependencyComponent.container().getProperty("appClient", "") as String
    val policyUrl = DependencyComponent.container().getProperty("policyUrl", "") as String
    val serviceUrl = DependencyComponent.container().getProperty("serviceUrl", "") as String
    private val memberUrl = DependencyComponent.container().getProperty("memberUrl", "") as String
    private val autoRenewalUrl = DependencyComponent.container().getProperty("autoRenewalUrl", "") as String
    private val gdMapKey = DependencyComponent.container().getProperty("gdMapKey", "") as String
    private val oneKeyLoginSecret = DependencyComponent.container().getProperty("oneKeyLoginSecret", "") as String
    val wxAppId = DependencyComponent.container().getProperty("wxAppId", "") as String
    val shareUrl = DependencyComponent.container().getProperty("shareUrl", "") as String
    private val serviceQq = DependencyComponent.container().getProperty("serviceQq", "") as String
    /**
     * Flags are strings. "1" or "0" is passed as the default, and login and pay default to "1"
     * except one-key login.
     */
    private val showPhoneLogin = DependencyComponent.container().getProperty("showPhoneLogin", "1") as String
    private val showWxLogin= DependencyComponent.container().getProperty("showWxLogin", "1") as String
    private val showOneKeyLogin = DependencyComponent.container().getProperty("showOneKeyLogin", "0") as String
    private val showWxPay = DependencyComponent.container().getProperty("showWxPay", "1") as String
    private val showAliPay = DependencyComponent.container().getProperty("showAliPay", "1") as String
    /**
     * channel and version come from the root scope's AppInfoProvider at initialization.
     */
    val channel = (DependencyComponent.container()
        .get(AppInfoProvider::class, null, null) as AppInfoProvider).channel
    private val version = (DependencyComponent.container()
        .get(AppInfoProvider::class, null, null) as AppInfoProvider).version

    var pendingValue = version
    /**
     * A snapshot of the SDK value at initialization.
     */
    val adUnitKey =
        com.ralterix.android.ad.core.AdSdk.adUnitKey
    val appId = DependencyComponent.container().getProperty("appId", "") as String
    val fullAdKey = DependencyComponent.container().getProperty("fullAd", "") as String
    val interstitialAdKey =
        DependencyComponent.container().getProperty("interstitialAd", "") as String
    val splashAdKey = DependencyComponent.container().getProperty("splashAd", "") as String
    val feedAdKey= DependencyComponent.container().getProperty("feedAd", "") as String
    val rewardAdKey = DependencyComponent.container().getProperty("rewardAd", "") as String
    val umengKey = DependencyComponent.container().getProperty("umengKey", "") as String
}
