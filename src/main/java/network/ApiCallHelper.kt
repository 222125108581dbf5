package network

import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one ad-server request: a code-200 answer goes through the handler and becomes Success,
 * another code Failure with the server's message, an exception Failure with code -1.
 */
object ApiCallHelper {
    suspend fun <T> call(
        block: suspend () -> ApiResponse<T>,
        handler: suspend (ApiResponse<T>) -> Unit = {}
    ): ApiResult<T> = try {
        val response = block()
        if (response.code == 200) {
            handler(response)
            ApiResult.Success(response.data)
        } else {
            ApiResult.Failure(ApiError(response.code, response.msg))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Failure(ApiError(-1, e.message))
    }

    /**
     * The same request as a cold flow: each collection sends it once and emits its result.
     */
    fun <T> flow(
        block: suspend () -> ApiResponse<T>,
        handler: suspend (ApiResponse<T>) -> Unit
    ): Flow<ApiResult<T>> = flow { emit(call(block, handler)) }
}
