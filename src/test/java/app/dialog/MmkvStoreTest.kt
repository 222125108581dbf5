/*
 * Round-trips values through MmkvStore under Robolectric: a String, an Int, a Boolean and a Long
 * come back as stored, and an absent key yields the given default.
 */
package app.dialog

import com.jallenia.walke.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmkvStoreTest : AppTest() {
    @Test
    fun storesAndReadsEachValueType() {
        MmkvStore.putValue("s", "hello")
        MmkvStore.putValue("i", 42)
        MmkvStore.putValue("b", true)
        MmkvStore.putValue("l", 1_700_000_000_000L)

        assertEquals("hello", MmkvStore.getValue("s", ""))
        assertEquals(42, MmkvStore.getValue("i", 0))
        assertEquals(true, MmkvStore.getValue("b", false))
        assertEquals(1_700_000_000_000L, MmkvStore.getValue("l", 0L))
    }

    @Test
    fun missingKeysGiveTheDefaultAndOtherTypesAreNotKept() {
        assertEquals(7, MmkvStore.getValue("absent", 7))
        MmkvStore.putValue("d", 1.5)
        // A Double is neither stored nor defaulted, so the read returns null rather than 1.5.
        assertNull(MmkvStore.getValue("d", 1.5))
    }
}
