package adsetup

import app.common.AdEventHandler
import app.common.AppInfoSource
import app.common.ConfigKeySource
import app.common.UserInfoSource
import app.data.AdReporter
import app.dialog.AppConfig2

/**
 * What the app hands the ad SDK at init: its plug-ins and its ad app id.
 */
class AdSdkConfig(
    val adIdProvider: ConfigKeySource,
    val userInfoProvider: UserInfoSource,
    val appInfoProvider: AppInfoSource,
    val adReporter: AdReporter,
    val adEventHandler: AdEventHandler,
    val adAppId: String
) {
    val channel: String
        get() = AppConfig2.channel

    val feedAdId: String
        get() = adIdProvider.getFeedKey()
}
