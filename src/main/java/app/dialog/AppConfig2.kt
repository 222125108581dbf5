/*
 * Gathers app-wide settings into one singleton. Most values are read once from Koin properties,
 * with a fallback default when a property is absent. Channel and version come from the
 * AppInfoProvider registered in Koin, and adUnitKey comes from the ad SDK. Every value is captured
 * when the object is first touched, so Koin and its properties must be ready before then, and
 * later property changes are not picked up.
 */
package app.dialog

import android.os.Build
import appinfo.AppInfoProvider
import org.koin.core.component.KoinComponent
import java.util.UUID

object AppConfig2 : KoinComponent {
    val host = getKoin().getProperty("host", "")
    val requestKey = getKoin().getProperty("requestKey", "")
    /**
     * Generated again in each process, so it differs between app launches.
     */
    private val randomId = UUID.randomUUID().toString()
    val deviceModel: String = Build.MODEL
    val projectId = getKoin().getProperty("projectId", "")
    val appClient = getKoin().getProperty("appClient", "")
    val policyUrl = getKoin().getProperty("policyUrl", "")
    val serviceUrl = getKoin().getProperty("serviceUrl", "")
    private val memberUrl = getKoin().getProperty("memberUrl", "")
    private val autoRenewalUrl = getKoin().getProperty("autoRenewalUrl", "")
    private val gdMapKey = getKoin().getProperty("gdMapKey", "")
    private val oneKeyLoginSecret = getKoin().getProperty("oneKeyLoginSecret", "")
    val wxAppId = getKoin().getProperty("wxAppId", "")
    val shareUrl = getKoin().getProperty("shareUrl", "")
    private val serviceQq = getKoin().getProperty("serviceQq", "")
    /**
     * These flags are kept as strings and all default to "1", except showOneKeyLogin, which
     * defaults to "0".
     */
    private val showPhoneLogin = getKoin().getProperty("showPhoneLogin", "1")
    private val showWxLogin= getKoin().getProperty("showWxLogin", "1")
    private val showOneKeyLogin = getKoin().getProperty("showOneKeyLogin", "0")
    private val showWxPay = getKoin().getProperty("showWxPay", "1")
    private val showAliPay = getKoin().getProperty("showAliPay", "1")
    /**
     * Koin throws at first access if no AppInfoProvider is registered.
     */
    val channel = (getKoin()
        .get(AppInfoProvider::class, null, null) as AppInfoProvider).channel
    val version = (getKoin()
        .get(AppInfoProvider::class, null, null) as AppInfoProvider).version
    val adUnitKey =
        com.ralterix.android.ad.core.AdSdk.adUnitKey
    val appId = getKoin().getProperty("appId", "")
    val fullAdKey = getKoin().getProperty("fullAd", "")
    val interstitialAdKey =
        getKoin().getProperty("interstitialAd", "")
    val splashAdKey = getKoin().getProperty("splashAd", "")
    val feedAdKey= getKoin().getProperty("feedAd", "")
    val rewardAdKey = getKoin().getProperty("rewardAd", "")
    val umengKey = getKoin().getProperty("umengKey", "")
}
