/*
 * Publishes the data of a successful Result to the activity's stormLiveData, and any other Result
 * leaves it unchanged. The cast to MutableLiveData is what allows setValue, which must run on the
 * main thread.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

@Suppress("UNCHECKED_CAST")
class ResultLiveDataCoroutine(private val activity: OpenRedEnvelopesActivity) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) {
            (activity.stormLiveData as MutableLiveData<Any?>).setValue(result.data)
        }
    }
}
