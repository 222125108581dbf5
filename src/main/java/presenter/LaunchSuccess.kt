package presenter

import com.jallenia.base.data.net.Result

/** Hands the data of a successful request to onSuccess; a refused or failed one runs onFailure. */
class LaunchSuccess<T>(
    private val onSuccess: (T) -> Any?,
    private val onFailure: () -> Any?
) : suspend (Result<T>) -> Unit {
    override suspend fun invoke(result: Result<T>) {
        if (result is Result.Success) onSuccess(result.data) else onFailure()
    }
}
