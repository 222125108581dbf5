/*
 * Feeds RemainingCharsWatcher an eight-character text and checks that its counter TextView shows
 * 50 − 8 = 42.
 */
package app.util

import com.jallenia.walke.AppTest
import android.text.SpannableStringBuilder
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemainingCharsWatcherTest : AppTest() {
    @Test
    fun showsHowManyOfFiftyCharactersAreLeft() {
        val counter = TextView(RuntimeEnvironment.getApplication())
        val watcher = RemainingCharsWatcher(counter)
        // afterTextChanged is called directly, so no EditText is needed.
        watcher.afterTextChanged(SpannableStringBuilder("12345678"))
        assertEquals("42", counter.text.toString())
    }
}
