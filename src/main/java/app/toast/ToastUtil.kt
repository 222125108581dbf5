package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts from anywhere: a call off the main thread is posted to it. The app calls it under
 * several names, all showing the text the same way.
 */
object ToastUtil {
    private lateinit var appContext: Context
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun show(text: String?) = show(text, Toast.LENGTH_SHORT)

    fun showLong(text: String?) = show(text, Toast.LENGTH_LONG)

    fun showToast(text: String?) = show(text)
    fun showMessage(text: String?) = show(text)
    fun showError(text: String?) = show(text)
    fun showErrorMessage(text: String?) = show(text)
    fun showText(text: String?) = show(text)
    fun showShort(text: String?) = show(text)
    fun showHint(text: String?) = show(text)
    fun showTip(text: String?) = show(text)
    fun showSuccess(text: String?) = show(text)
    fun showWarning(text: String?) = show(text)
    fun showToastLong(text: String?) = showLong(text)

    private fun show(text: String?, duration: Int) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, text, duration).show() }
        }
    }
}
