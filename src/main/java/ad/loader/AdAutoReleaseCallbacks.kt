/*
 * Tracks ads for one host activity in a map keyed by each ad's key, filled and emptied through
 * addAd and removeAd. The instance hooks into application-wide lifecycle callbacks as soon as it
 * is built and detaches itself when the host's destroy event arrives. Both map updates also write
 * an info log that names the host class.
 */
package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.AppLog

/**
 * Registers itself with the host's application on construction. It then receives lifecycle events
 * for every activity, not just the host, until the host is destroyed.
 */
class AdAutoReleaseCallbacks(
    private val host: Activity,
    private val onRelease: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by adKey(), so adding a second ad with an equal key replaces the first entry.
     */
    private val adCache = HashMap<String, Ad>()

    fun addAd(ad: Ad) {
        AppLog.logInfo(
            "CJAdSdk.AdAutoRelease",
            "add ad ${ad.adKey()} to adCache , host ${host.javaClass.name}"
        )
        adCache[ad.adKey()] = ad
    }

    fun removeAd(ad: Ad) {
        AppLog.logInfo(
            "CJAdSdk.AdAutoRelease",
            "remove ad ${ad.adKey()} , host ${host.javaClass.name}"
        )
        // Removal goes by key, so it drops whatever ad is stored under that key, not necessarily
        // this instance.
        adCache.remove(ad.adKey())
    }

    init {
        // Kotlin runs initializers in declaration order, so adCache already exists when this
        // registration happens.
        host.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Reference equality means destroy events from other activities are ignored and the
        // registration stays in place.
        if (activity === host) host.application.unregisterActivityLifecycleCallbacks(this)
    }
}
