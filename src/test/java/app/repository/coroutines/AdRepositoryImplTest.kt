/*
 * Runs the ad repository against the in-process Backend, started in the test and stopped after it.
 * Collecting observeAdEvents for the device's oaid stores the server's businessId and a blackType
 * of "0" in AdConfigCache. launchApp then stores the device's first-launch time as
 * AdLocalCache.deviceStartTime.
 */
package app.repository.coroutines

import app.data.LocalFeedRepositoryProvider
import backend.Backend
import com.jallenia.walke.AppTest
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdRepositoryImplTest : AppTest() {
    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun savesTheAdConfigAndStartTimeTheAdServerReturns() = runBlocking {
        val state = Backend.start(RuntimeEnvironment.getApplication())
        val repository = LocalFeedRepositoryProvider.provide()

        // collect() with no action waits for the flow to end before the caches are read.
        repository.observeAdEvents(AdLocalCache.oaid).collect()
        val device = state.adDevices.getValue(AdLocalCache.oaid)
        assertEquals(device.businessId, AdConfigCache.businessId)
        assertEquals("0", AdConfigCache.blackType)

        repository.launchApp(AdLocalCache.oaid)
        assertEquals(device.firstLaunch, AdLocalCache.deviceStartTime)
    }
}
