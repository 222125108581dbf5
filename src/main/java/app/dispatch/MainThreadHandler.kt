/*
 * Builds a coroutine dispatcher backed by a main-looper Handler once, when the object is first
 * accessed. It prefers an asynchronous Handler and falls back to an ordinary one. createHandler
 * chooses how to build the Handler from the API level and reflection. Any throwable during that
 * setup leaves mainDispatcher null, so code reading it must handle that case.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    private val mainDispatcher: HandlerDispatcher? = try {
        // 1. createAsync(Looper)
        // 2. Handler(Looper, null, true)
        // 3. Handler(Looper)
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (e: Throwable) {
        // A failure here, including reflection errors raised inside createHandler, gives null
        // instead of failing the object's initialization.
        null
    }

    @VisibleForTesting
    fun createHandler(looper: Looper): Handler {
        // On API 28 and above, the static createAsync factory is looked up and invoked
        // reflectively.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // Platforms without the three-argument constructor get a plain Handler, whose messages
            // are not asynchronous.
            return Handler(looper)
        }
        // Passing true marks the Handler asynchronous, so its messages are not held back by
        // synchronization barriers.
        return constructor.newInstance(looper, null, true)
    }

}
