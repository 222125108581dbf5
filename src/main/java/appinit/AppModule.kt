/*
 * Koin module of the app's dependencies. It holds one AppInfoProvider, factories for the splash
 * and tab-switch ViewModels, a shared CoroutineScope, the user info source and the AppComponent
 * that bundles the ad SDK's plug-ins.
 */
package appinit

import ad.splash.SplashViewFactory
import app.common.AdEventHandler
import app.common.UserInfoProvider
import app.common.UserInfoSource
import app.data.AdReporter
import app.ui.ConfigKeyProvider
import app.ui.SplashView
import appinfo.AppInfoProvider
import com.jallenia.walke.TabSwitchInsertAdViewModel
import com.jallenia.walke.ui.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import withdraw.LifecycleScopeFactory
import withdraw.SplashViewModelFactory
import withdraw.TabSwitchInsertAdViewModelFactory
import app.ui.AppInfoProvider as AdAppInfoProvider

object AppModule {
    val appModule = module {
        single {
            val context = androidContext()
            // The channel comes from the Koin property channel, or "000" when none was set. A null
            // versionName becomes an empty string.
            AppInfoProvider(
                getProperty("channel", "000"),
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            )
        }
        // A factory builds anew on each get. The factory is given this scope and the get's
        // parameters, and its result is cast to SplashViewModel.
        factory { SplashViewModelFactory(this, it) as SplashViewModel }
        factory { TabSwitchInsertAdViewModelFactory(this, it) as TabSwitchInsertAdViewModel }
        // Being single, the scope is built once, from the parameters of the first get, and every
        // later get returns that same scope.
        single { LifecycleScopeFactory(this, it) as CoroutineScope }
        // This is bound as UserInfoSource, so the get() in AdModules below resolves to this
        // provider.
        single<UserInfoSource> { UserInfoProvider(androidContext()) }
        // the splash page the ad SDK's splash screen shows
        factory<SplashViewFactory> { SplashView() }
        // the ad SDK's plug-ins, handed to CJAdSdk.init by App
        single {
            // Building AppComponent captures whichever default uncaught-exception handler is set
            // at that moment, and it forwards exceptions to that handler.
            AppComponent(
                AppComponent.AdModules(
                    ConfigKeyProvider(),
                    get(),
                    AdAppInfoProvider(androidContext()),
                    AdReporter,
                    object : AdEventHandler {}
                )
            )
        }
    }
}
