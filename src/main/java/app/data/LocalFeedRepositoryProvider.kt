package app.data

import app.repository.coroutines.AdRepositoryImpl
import contract.AdRepository

/**
 * The one ad-server repository the house-ad loaders share.
 */
object LocalFeedRepositoryProvider {
    private val repository: AdRepository by lazy { AdRepositoryImpl() }

    fun provide(): AdRepository = repository
}
