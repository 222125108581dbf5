/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.core

import adsetup.AdSdkConfig

class ConfigManager private constructor() {
    /** Set by CJAdSdk.init. */
    lateinit var config: AdSdkConfig

    companion object {
        @JvmStatic
        val instance = ConfigManager()
    }
}
