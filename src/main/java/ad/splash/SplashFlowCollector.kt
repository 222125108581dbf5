/*
 * Suspends until the activity is destroyed, collecting the view model's launch state while the
 * activity is at least CREATED. collectLatest cancels an unfinished handler when a new state
 * arrives. A privacy state shows the privacy dialog, and a ready state may log an analytics event
 * before loading the splash.
 */
package ad.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ad.loader.AdCallbackRegistry
import kotlin.system.exitProcess

suspend fun SplashFlowCollector(activity: SplashAdLauncherActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            activity.viewModel.launchState.collectLatest {
                // States other than ShowPrivacy and Ready are ignored.
                when (it) {
                    is AdSdk.LaunchState.ShowPrivacy -> {
                        // Both channel outcomes pass a registry whose setCallback stores the
                        // privacy agreement before running afterCall, and whose release exits the
                        // process with status 0.
                        if (AdSdk.getInstance().config.channel == "003") {
                            activity.showPrivacyDialog(object : AdCallbackRegistry {
                                override fun setCallback(afterCall: () -> Unit) {
                                    AdLocalCache.setPrivacyAgree(true)
                                    afterCall()
                                }

                                override fun release() {
                                    exitProcess(0)
                                }
                            })
                        } else {
                            activity.showPrivacyDialog(object : AdCallbackRegistry {
                                override fun setCallback(afterCall: () -> Unit) {
                                    AdLocalCache.setPrivacyAgree(true)
                                    afterCall()
                                }

                                override fun release() {
                                    exitProcess(0)
                                }
                            })
                        }
                    }

                    is AdSdk.LaunchState.Ready -> {
                        // The launch_splash event, tagged with the channel, is sent only while
                        // UMConfigure.isInit is false.
                        if (!UMConfigure.isInit) {
                            MobclickAgent.onEvent(
                                activity,
                                "launch_splash",
                                AdSdk.getInstance().config.channel
                            )
                        }
                        activity.loadSplash()
                    }

                    else -> {}
                }
            }
        }
    }
}
