/*
 * An Application subclass that sets up process-wide services when the app starts and frees Glide
 * memory when the system asks. onCreate runs in a fixed order. Koin starts first because
 * appComponent is resolved from it. Then come the ad SDK, the crash handler, the process lifecycle
 * observer, MMKV, AppStartup, the time receiver, the network callback, toasts and the click sound.
 * Tools.init runs last, once the version name is known. getResources pins the font scale to 1 so
 * that the system text size never changes the layouts.
 */
package com.jallenia.walke

import adsetup.AdSdkConfig
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.ConnectivityManager
import app.util.NetworkStateMonitor
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import appinit.AppComponent
import appinit.AppModule
import appinit.ProcessStateCallback
import com.bumptech.glide.Glide
import com.jallenia.walke.config.ProcessLifecycleObserver
import com.ralterix.android.ad.core.CJAdSdk
import com.ralterix.android.tools.common.Tools
import com.tencent.mmkv.MMKV
import app.dialog.AppContextHolder
import common.AppInfo
import common.ClickSoundPlayer
import common.ClickSoundPreparedListener
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import receiver.TimeChangeReceiver
import startup.AppStartup
import store.TimeChangeManager
import user.UserManager as UserUtil
import app.toast.ToastUtil

class App : Application(), KoinComponent {
    companion object {
        /**
         * Set at the start of onCreate. Because it is lateinit, reading it before then throws.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var appContext: Context
        @JvmField
        var initialized: Boolean = false
    }

    /**
     * Resolved from Koin on first access, so it can only be read after startKoin has run. The
     * synchronized lazy resolves it only once, even if several threads read it first at the same
     * time.
     */
    private val appComponent: AppComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files here, before onCreate or any other app code runs.
        MultiDex.install(this)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        //如果App的字体大小 不等于 默认大小
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)//将修改后的configuration添加到resources中
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // app的初始化都放在此处
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(AppModule.appModule)
        }
        // The first read of appComponent, which is why startKoin has to come before it.
        val adModules = appComponent.adModules
        val adConfig = AdSdkConfig(
            adModules.adIdProvider,
            adModules.userInfoProvider,
            adModules.appInfoProvider,
            adModules.adReporter,
            adModules.adEventHandler,
            AppInfo.adAppId
        )
        CJAdSdk.init(this, adConfig)
        // appComponent becomes the handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(appComponent)
        AppContextHolder.init(this)
        val configObserver = ProcessLifecycleObserver()
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // Observes the whole process's foreground and background state, not that of one activity.
        lifecycleOwner.lifecycle.addObserver(configObserver)
        configObserver.callback = ProcessStateCallback()
        // Must run before any MMKV storage is opened.
        MMKV.initialize(this)
        AppStartup.init()
        // 监听日期与时间变化
        val filter = IntentFilter()
        // DATE_CHANGED fires when the day rolls over, TIME_TICK fires every minute and
        // TIME_CHANGED fires when the clock is set. TIME_TICK is only delivered to a receiver
        // registered in code, as this one is.
        filter.addAction(Intent.ACTION_DATE_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        // Reuses a receiver already held by TimeChangeManager and creates one only when none is
        // stored.
        if (TimeChangeManager.receiver == null) {
            TimeChangeManager.receiver = TimeChangeReceiver()
        }
        registerReceiver(TimeChangeManager.receiver, filter)
        // The NetworkStateMonitor object itself is the callback, so it is told about changes to
        // the default network while the app runs.
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(NetworkStateMonitor)
        ToastUtil.init(this)
        val mediaPlayer = ClickSoundPlayer
        // A new MediaPlayer replaces any player already held by ClickSoundPlayer.
        mediaPlayer.player = MediaPlayer()
        // The offset and length are passed on because the descriptor points into the packaged APK,
        // not at a separate file.
        val afd: AssetFileDescriptor = assets.openFd("clickgold.mp3")
        mediaPlayer.player!!.setDataSource(
            afd.fileDescriptor,
            afd.getStartOffset(),
            afd.getLength()
        )
        afd.close()
        // Prepares without blocking onCreate. ClickSoundPreparedListener is then given the
        // prepared callback.
        mediaPlayer.player!!.prepareAsync()
        mediaPlayer.player!!.setOnPreparedListener(ClickSoundPreparedListener(mediaPlayer))
        // If the package lookup fails, the error is only printed and AppInfo.versionName keeps its
        // earlier value.
        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            AppInfo.versionName = versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs last so that it gets the version name resolved above together with the stored user
        // id.
        Tools.init(this, UserUtil.getUserId(AppContextHolder.get()), AppInfo.versionName, AppInfo.appName, AppInfo.appChannel, AppInfo.appType)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's in-memory image cache when the system reports low memory.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden, the whole memory cache is cleared. At every level, Glide also
        // trims by that level.
        if (TRIM_MEMORY_UI_HIDDEN == level) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
