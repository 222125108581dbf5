package request

import com.jallenia.base.data.net.Result

/** Runs onDone once the task request succeeded. */
class TaskSuccessBlock(private val onDone: () -> Unit) : suspend (Result<*>) -> Unit {
    override suspend fun invoke(result: Result<*>) {
        if (result is Result.Success) onDone()
    }
}
