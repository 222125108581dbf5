/*
 * Copies the data of a successful Result into the fragment's barrierLiveData. Other results are
 * dropped, and the previous value stays.
 */
package app.tallazo

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.TallaZoFragment

internal class DoubleCapsuleResultCollector(
    private val fragment: TallaZoFragment
) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(value: Result<*>) {
        // This sets value directly, so it must run on the main thread.
        if (value is Result.Success<*>) {
            (fragment.barrierLiveData as MutableLiveData<Any?>).value = value.data
        }
    }
}
