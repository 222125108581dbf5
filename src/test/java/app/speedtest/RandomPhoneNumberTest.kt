/*
 * Generates 50 masked numbers, each three digits from prefixes, then four asterisks, then four
 * digits.
 */
package app.speedtest

import org.junit.Assert.assertTrue
import org.junit.Test

class RandomPhoneNumberTest {
    @Test
    fun masksTheMiddleOfAPhoneNumberWithAKnownPrefix() {
        repeat(50) {
            val phone = RandomPhoneNumber.generateMaskedPhone()
            // The number itself is the failure message.
            assertTrue(phone, Regex("""\d{3}\*{4}\d{4}""").matches(phone))
            assertTrue(phone, phone.substring(0, 3) in RandomPhoneNumber.prefixes)
        }
    }
}
