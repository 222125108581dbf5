package network

/**
 * Outcome of one call to the ad server: the data of a code-200 answer, or the code and message of
 * anything else (-1 when the server could not be reached or read).
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Failure(val error: ApiError) : ApiResult<Nothing>()
}

data class ApiError(val code: Int, val message: String?)
