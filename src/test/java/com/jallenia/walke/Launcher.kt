package com.jallenia.walke

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starting the app as the home screen does, and following the screens it opens. */
object Launcher {
    /** Starts the manifest's launcher activity with the home screen's intent. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The intent [from] starts next, waiting (up to 10 s) for work on background threads. */
    fun next(from: Activity): Intent {
        repeat(500) {
            idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    /** Starts the activity [from] opens next, which must be of [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = next(from)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Starts the activity [from] opens next. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity {
        val intent = next(from)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * From the launcher to the main screen: agree in the privacy dialog, sit out the splash ad and
     * the login page.
     */
    fun toMainScreen(): MainActivity {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_allow).performClick()
        return follow(follow(splash), MainActivity::class.java)
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
