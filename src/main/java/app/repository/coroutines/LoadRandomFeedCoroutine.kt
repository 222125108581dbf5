package app.repository.coroutines

/**
 * Always sends an empty parameter map; the response is returned untyped.
 */
private suspend fun AdRepositoryImpl.loadRandomFeedCoroutine(): Any? {
    val apiServe = apiService
    val map = hashMapOf<String, String>()
    return apiServe.loadRandomFeed(map)
}
