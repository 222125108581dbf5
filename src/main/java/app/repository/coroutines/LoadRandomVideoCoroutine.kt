package app.repository.coroutines

/**
 * Always sends an empty parameter map; the response is returned untyped.
 */
private suspend fun AdRepositoryImpl.loadRandomVideoCoroutine(): Any? {
    val mapOf = hashMapOf<String, String>()
    val apiServe = apiService
    return apiServe.loadRandomVideo(mapOf)
}
