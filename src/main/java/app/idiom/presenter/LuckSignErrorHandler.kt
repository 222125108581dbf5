/*
 * Suspending error callback with an empty body, so any failure passed in is silently dropped.
 */
package app.idiom.presenter

class LuckSignErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        // 签到失败时不做处理
    }
}
