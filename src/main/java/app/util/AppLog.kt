/*
 * Thin logging facade over Logger.forest. Each call first stores the tag on every tree for the
 * current thread, then logs the text, so the tag and the message must go through back to back on
 * one thread.
 */
package app.util

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AppLog {

    val tree = AppLogTree()

    fun logInfo(tag: String?, text: String?, vararg args: Any?) {
        Logger.forest.setNextTag(tag)
        Logger.forest.info(text, *args)
    }

    fun logWarning(tag: String?, text: String?, vararg args: Any?) {
        Logger.forest.setNextTag(tag)
        Logger.forest.warn(text, *args)
    }

    class AppLogTree : Logger.DebugTree() {

        // SDK自身的tag及空tag不输出
        override fun isLoggable(s: String?): Boolean = when (s) {
            "CJAdSdk", "CJAdSdk.MMKV" -> false
            else -> !s.isNullOrEmpty()
        }

        /**
         * Returns the message unchanged, so any args passed to logInfo or logWarning are never
         * substituted into it.
         */
        override fun formatMessage(message: String, args: Array<out Any?>): String = message
    }
}
