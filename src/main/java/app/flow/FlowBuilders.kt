/*
 * Checks whether the running app qualifies: its package name must be one of four listed names and
 * the channel one of two codes.
 */
package app.flow

import android.content.Context
import app.dialog.ChannelConfig

class FlowBuilders {

    companion object {

        @JvmStatic
        fun isSupportedPackage(context: Context): Boolean =
            (context.packageName == "com.cssg.flashearn" || context.packageName == "com.csxa.show" || context.packageName == "com.cscc.expert" || context.packageName == "com.csch.morewalk") && (ChannelConfig.channel == "003" || ChannelConfig.channel == "004")
    }
}
