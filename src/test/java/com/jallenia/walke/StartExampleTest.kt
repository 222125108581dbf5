package com.jallenia.walke

import android.graphics.Bitmap
import android.graphics.Canvas
import backend.Backend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start example (README): with the backend stand-in running, the app starts as the launcher
 * starts it, the privacy dialog is agreed to, the splash ad runs out, the guest login goes
 * through, and the main screen opens. Prints the texts on screen and writes its screenshot to
 * target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExampleTest : AppTest() {
    @Test
    fun startTheApp() {
        Backend.start(RuntimeEnvironment.getApplication())
        try {
            val main = Launcher.toMainScreen()
            // the pages' first requests
            repeat(50) { Launcher.idle(); Thread.sleep(20) }
            val root = main.window.decorView
            val page = main.tabFragments[main.binding.vpBottom.currentItem].requireView()
            println("main screen: " + (Launcher.texts(page) + Launcher.texts(main.binding.llBottom)).joinToString(" | "))
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
                println("dialog over it: " + Launcher.texts(it.window!!.decorView).joinToString(" | "))
            }

            assertTrue("laid out: ${root.width}x${root.height}", root.width > 0 && root.height > 0)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "main.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath} ${bitmap.width}x${bitmap.height}")
        } finally {
            Backend.stop()
        }
    }
}
