/*
 * Small tree-based logger. Forest fans each call out to every Tree in treeArray. Each Tree
 * resolves a tag, filters it, formats the message and writes it. A tag from setNextTag sits in a
 * per-thread slot and is consumed by that tree's next log call on the same thread. DebugTree falls
 * back to a tag from the caller's class name and writes to android.util.Log.
 */
package app.util

import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

@RestrictTo(RestrictTo.Scope.LIBRARY)
object Logger {

    val forest = Forest()

    private val trees = ArrayList<Tree>()
    
    /**
     * Volatile, so logging threads read the latest array reference without locking.
     */
    @Volatile
    private var treeArray = emptyArray<Tree>()

    open class DebugTree : Tree() {

        // An explicit tag wins. Otherwise the first stack frame outside the logger classes names
        // the tag: app.util.Foo$1$2 gives Foo. Before API 26, names longer than 23 characters are
        // cut to 23.
        override fun resolveTag(): String? {
            return super.resolveTag() ?: Throwable().stackTrace.first {
                val ignoredClassNames = listOf(Logger::class.java.name, Forest::class.java.name, Tree::class.java.name, DebugTree::class.java.name).toList()
                it.className !in ignoredClassNames
            }.let { element ->
                var tag = element.className.substringAfterLast('.')
                val matcher = ANONYMOUS_CLASS.matcher(tag)
                if (matcher.find()) {
                    tag = matcher.replaceAll("")
                }
                if (tag.length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tag
                } else tag.substring(0, 23)
            }
        }

        override fun writeLog(priority: Int, tag: String?, message: String) {
            // Messages under 4000 characters go out in one call. ASSERT goes through Log.wtf and
            // every other priority through Log.println.
            if (message.length < 4000) {
                if (priority == Log.ASSERT) Log.wtf(tag, message) else Log.println(priority, tag, message)
                return
            }
            val length = message.length
            var i = 0
            // Longer messages are split per line, and each line into pieces of at most 4000
            // characters. The newline itself is skipped by i++. A single 9000-character line is
            // written as 4000, 4000 and 1000 characters.
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = Math.min(newline, i + 4000)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) Log.wtf(tag, part) else Log.println(priority, tag, part)
                    i = end
                } while (i < newline)
                i++
            }
        }

        companion object {
            /**
             * Matches trailing groups of a dollar sign and digits, as in anonymous class names.
             */
            private val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\\$\\d+)+$")
        }
    }

    class Forest : Tree() {

        override fun writeLog(priority: Int, tag: String?, message: String) {
            // Forest overrides every public logging method to delegate, so the shared log path
            // that would reach this never runs for it.
            throw AssertionError()
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.info(message, *args)
        }

        override fun error(t: Exception?, message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.error(t, message, *args)
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in treeArray) tree.warn(message, *args)
        }

        override fun logThrowable(t: Throwable?) {
            for (tree in treeArray) tree.logThrowable(t)
        }

        fun setNextTag(tag: String?) {
            // Sets the tag for the calling thread only; each tree clears it when it next resolves
            // a tag.
            for (tree in treeArray) tree.explicitTag.set(tag)
        }
    }

    abstract class Tree {

        internal val explicitTag = ThreadLocal<String>()

        abstract fun writeLog(priority: Int, tag: String?, message: String)

        open fun info(message: String?, vararg args: Any?) {
            log(Log.DEBUG, null, message, *args)
        }

        open fun error(t: Exception?, message: String?, vararg args: Any?) {
            log(Log.ERROR, t, message, *args)
        }

        open fun warn(message: String?, vararg args: Any?) {
            log(Log.ERROR, null, message, *args)
        }

        open fun logThrowable(t: Throwable?) {
            log(Log.ERROR, t, null)
        }

        /**
         * Get-then-remove makes an explicit tag one-shot. The next call on this thread falls back
         * to the subclass's own tag resolution.
         */
        protected open fun resolveTag(): String? = explicitTag.get()?.also {
            explicitTag.remove()
        }

        protected open fun isLoggable(tag: String?) = true

        protected open fun formatMessage(message: String, args: Array<out Any?>): String {
            return message.format(*args)
        }

        private fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // The tag is resolved, and consumed, before filtering, so a rejected message still
            // uses it up.
            val tag = resolveTag()
            if (!isLoggable(tag)) return
            val messageOrNull = if (message.isNullOrEmpty()) {
                if (t == null) return // Swallow message if it's null and there's no throwable.
                t.getStackTraceString()
            } else {
                // Formatting runs only when args are present, so a message containing % with no
                // args is written as is.
                val finalMessage = if (args.isEmpty()) message else formatMessage(message, args)
                if (t == null) {
                    finalMessage
                } else {
                    "$finalMessage\n${t.getStackTraceString()}"
                }
            }
            writeLog(priority, tag, messageOrNull)
        }

        // 将完整的异常堆栈写成字符串
        private fun Throwable.getStackTraceString(): String {
            // The PrintWriter has no automatic flushing, so it is flushed before the buffer is
            // read.
            val stringWriter = StringWriter(256)
            val printWriter = PrintWriter(stringWriter, false)
            printStackTrace(printWriter)
            printWriter.flush()
            return stringWriter.toString()
        }
    }
}
