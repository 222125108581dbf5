/*
 * Stand-in for the maker's ad SDK (com.ralterix.android.ad), which is not published: only the members
 * the app calls. Ads are plain placeholders marked "广告"; nothing is sent to an ad network.
 */
package com.ralterix.android.ad.repository.localcache

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The SDK's device state. The device id (oaid) and the privacy consent are kept in
 * SharedPreferences once the SDK is initialised; the report flags live in memory.
 */
object AdLocalCache {
    private var prefs: SharedPreferences? = null
    private var privacyAgree = false

    @get:JvmName("oaid")
    var oaid = ""

    @get:JvmName("deviceStartTime")
    var deviceStartTime = 0L
    var totalCpm = 0
    var activeReported = false
    var reActiveReported = false
    var reActiveReportTime = 0L
    var accessCpmReported = false
    var sysInfoReported = false

    /** Called by CJAdSdk.init: reads the stored state, making the device id on first start. */
    fun load(context: Context) {
        val stored = context.getSharedPreferences("cj_ad_local_cache", Context.MODE_PRIVATE)
        prefs = stored
        oaid = stored.getString("oaid", null) ?: UUID.randomUUID().toString().also {
            stored.edit().putString("oaid", it).apply()
        }
        privacyAgree = stored.getBoolean("privacy_agree", false)
    }

    fun getOaid(): String = oaid

    fun getDeviceStartTime(): Long = deviceStartTime

    fun isPrivacyAgree(): Boolean = privacyAgree

    fun setPrivacyAgree(agree: Boolean) {
        privacyAgree = agree
        prefs?.edit()?.putBoolean("privacy_agree", agree)?.apply()
    }
}
