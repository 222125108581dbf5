/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.core

import adsetup.AdSdkConfig
import android.app.Application
import app.data.LocalFeedRepositoryProvider
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object CJAdSdk {
    /**
     * Takes the app's plug-ins, then fetches the ad config and the loop-play config from the ad
     * server (the app's AdRepository).
     */
    fun init(app: Application, config: AdSdkConfig) {
        AdSdk.setAppContext(app)
        ConfigManager.instance.config = config
        AdLocalCache.load(app)
        MainScope().launch {
            val repository = LocalFeedRepositoryProvider.provide()
            repository.observeAdEvents(AdLocalCache.oaid).collect()
            repository.loadAdLoopConfig()
        }
    }
}
