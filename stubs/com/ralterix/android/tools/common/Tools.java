/*
 * Stand-in for the entry point of the maker's tools SDK (com.ralterix.android.tools), which is not
 * published: it keeps what the app hands it at start for the tool screens to read.
 */
package com.ralterix.android.tools.common;

import android.content.Context;

public final class Tools {
    public static Context context;
    public static String userId;
    public static String versionName;
    public static String appName;
    public static String channel;
    public static String appType;

    private Tools() {
    }

    public static void init(Context context, String userId, String versionName, String appName,
                            String channel, String appType) {
        Tools.context = context.getApplicationContext();
        Tools.userId = userId;
        Tools.versionName = versionName;
        Tools.appName = appName;
        Tools.channel = channel;
        Tools.appType = appType;
    }
}
