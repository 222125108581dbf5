/*
 * An ad load ends either in the loaded ad or in an error code with an optional message.
 */
package ad.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed interface AdLoadResult {
    data class Success(val ad: Ad) : AdLoadResult
    data class Error(val code: Int, val message: String?) : AdLoadResult
}
