/*
 * Stand-in for the maker's ad SDK core (com.ralterix.android.ad), which is not published: it holds
 * what the app reads from the SDK. Ads are not served here.
 */
package com.ralterix.android.ad.core;

import android.content.Context;
import adsetup.AdSdkConfig;

public final class AdSdk {
    /** The SDK's ad unit key, shown in the app's version line; the stand-in has none. */
    public static String adUnitKey = "";

    private static final AdSdk INSTANCE = new AdSdk();
    private static Context appContext;

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The config the app handed to CJAdSdk.init. */
    public AdSdkConfig getConfig() {
        return ConfigManager.getInstance().getConfig();
    }

    /** Where the splash screen stands: the privacy dialog first, then the ads. */
    public abstract static class LaunchState {
        private LaunchState() {
        }

        public static final class ShowPrivacy extends LaunchState {
        }

        public static final class Ready extends LaunchState {
        }
    }
}
