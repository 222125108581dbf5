/*
 * Publishes the data of a successful red envelope result to the activity's barrierLiveData; any
 * other Result is dropped and has no effect.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

class OpenRedEnvelopesResultHandler(
    val activity: OpenRedEnvelopesActivity
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        if (result is Result.Success) {
            (activity.barrierLiveData as MutableLiveData<Any?>).setValue(result.data)
        }
    }
}
