package presenter

/** A request that threw: runs onFailure. */
class LaunchFailure(private val onFailure: () -> Any?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        onFailure()
    }
}
