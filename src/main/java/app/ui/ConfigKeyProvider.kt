/*
 * Answers each ad placement key that ConfigKeySource asks for with a field of AppConfig2.
 */
package app.ui

import app.common.ConfigKeySource
import app.dialog.AppConfig2

class ConfigKeyProvider : ConfigKeySource {
    override fun getRewardKey() = AppConfig2.rewardAdKey
    override fun getSplashKey() = AppConfig2.splashAdKey
    /**
     * The banner key is served from appId rather than a banner-specific field.
     */
    override fun getBannerKey() = AppConfig2.appId
    override fun getInterstitialKey() = AppConfig2.interstitialAdKey
    override fun getVideoKey() = AppConfig2.fullAdKey
    override fun getFeedKey() = AppConfig2.feedAdKey
}
