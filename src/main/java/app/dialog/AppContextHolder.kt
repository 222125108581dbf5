package app.dialog

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * Holds the application Context, set once by App.onCreate. Every accessor returns that same
 * Context; callers use whichever form they were written with.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    lateinit var appContext: Context
        private set

    val contextProvider = ContextProvider

    fun init(application: Application) {
        appContext = application
    }

    fun get(): Context = appContext

    fun getContext(): Context = appContext

    fun context(): Context = appContext

    fun provide(): Context = appContext

    object ContextProvider {
        fun get(): Context = appContext

        fun getApplication(): Application = appContext as Application

        fun getApplicationContext(): Context = appContext

        fun getContext(): Context = appContext

        fun provide(): Context = appContext
    }
}
