/*
 * Stateless network helpers for the speed test: two coroutine tickers that push Unit into a
 * SendChannel, value and bitrate formatting, AES decryption of Base64 text, IPv4 checking and
 * formatting, and parsing of the kernel ARP table into an IP-to-MAC map. readArpTable relies on
 * isValidIpv4 to find the IP column of each row. Both tickers loop until their coroutine is
 * cancelled or a send throws, so the caller owns their lifetime.
 */
package app.speedtest

import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.util.HashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import app.dialog.ResultDialog
import app.toast.ToastUtil
import java.util.concurrent.TimeUnit

internal object NetUtils {

    internal lateinit var arpCache: ArrayList<Any>
    internal var loadingDialog: ResultDialog? = null

    /**
     * Fixed-delay ticker: waits delayMillis once, then sleeps interval after each send, so time
     * spent suspended in send pushes every later tick back.
     */
    suspend fun repeatAfterDelay(
        interval: Long, delayMillis: Long, channel: SendChannel<Unit>,
    ) {
        delay(delayMillis)
        while (true) {
            channel.send(Unit)
            delay(interval)
        }
    }

    /**
     * Fixed-rate ticker: keeps an absolute deadline in nanoseconds, so a slow receiver does not
     * shift the schedule; with period 1000 the deadlines are start + initialDelay + k × 1000 ms.
     */
    suspend fun repeatAtInterval(
        period: Long, initialDelay: Long, channel: SendChannel<Unit>,
    ) {
        var delayNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(initialDelay)
        delay(initialDelay)

        val periodNanos = TimeUnit.MILLISECONDS.toNanos(period)

        delayNanos += periodNanos
        channel.send(Unit)
        while (true) {
            val now = System.nanoTime()
            var nextDelay = delayNanos - now
            if (nextDelay < 0) {
                nextDelay = 0
            }
            // The periodNanos check avoids a modulo by zero; with period 0 the loop simply sends
            // again after delay(0).
            if (nextDelay == 0L && periodNanos != 0L) {
                // Behind schedule: realign the deadline to the next period boundary.
                val adjustedDelay = periodNanos - (now - delayNanos) % periodNanos
                // Example: period 100 ms and 250 ms late gives 100 − 250 % 100 = 50 ms, so the
                // next tick lands on the following boundary and missed ticks are skipped rather
                // than sent in a burst.
                delayNanos = now + adjustedDelay
                delay(adjustedDelay / 1000000)
            } else {
                // Division by 1,000,000 truncates to whole milliseconds, dropping any
                // sub-millisecond remainder.
                delay(nextDelay / 1000000)
            }
            delayNanos += periodNanos
            channel.send(Unit)
        }
    }
    /**
     * A non-null transform always wins. Otherwise a null value goes through append(CharSequence),
     * which writes "null". Chars are appended directly, and anything else uses toString.
     */
    fun appendValue(sb: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
        if (transform != null) sb.append(transform(value))
        else if (value == null || value is CharSequence) sb.append(value as? CharSequence)
        else if (value is Char) sb.append(value)
        else sb.append(value.toString())
    }
    /**
     * Keys longer than 16 chars return an empty string. Shorter keys are left-padded with '0' to
     * 16, so "abc" becomes thirteen zeros then "abc". The padded key's bytes serve as both the AES
     * key and the CBC IV. On any failure the input is returned unchanged.
     */
    fun decryptAes(encryptedData: String, key: String): String {
        if (key.length > 16) return ""
        var keyTag = key
        if (key.length < 16) {
            val sb = StringBuffer()
            for (i in 0 until 16 - key.length) {
                sb.append("0")
            }
            keyTag = sb.toString() + keyTag
        }
        try {
            val zeroIv = IvParameterSpec(keyTag.toByteArray())
            val key: SecretKeySpec = SecretKeySpec(keyTag.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv)
            val decryptedData = cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT))
            return String(decryptedData)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        return encryptedData
    }
    /**
     * Converts bytes to bits before choosing a unit, with 1024 steps; e.g. 150000 bytes is
     * 1,200,000 bits, at least 1,048,576, giving "1.14Mbps". Negative input throws even though
     * bitSize is computed first.
     */
    fun formatBitrate(byteSize: Long): String {
        val bitSize = byteSize * 8
        return when {
            byteSize < 0L -> throw IllegalArgumentException("byteSize shouldn't be less than zero!")
            bitSize < 1024L -> String.format("%.2fbps", bitSize.toDouble())
            bitSize < (1024L * 1024L) -> String.format("%.2fKbps", bitSize / 1024.0)
            bitSize < (1024L * 1024L * 1024L) -> String.format(
                "%.2fMbps", bitSize / (1024.0 * 1024.0)
            )
            else -> String.format(
                "%.2fGbps", bitSize / (1024.0 * 1024.0 * 1024.0)
            )
        }
    }
    /**
     * Splits each /proc/net/arp line on single spaces and skips the empty tokens left by column
     * padding. The header line yields no IP and is dropped. A later row with the same IP
     * overwrites an earlier one. On an I/O error, the rows collected so far are still returned.
     */
    fun readArpTable(): HashMap<String, String> {
        var readLine: String?
        var readline: String?
        val retval: HashMap<String, String> = HashMap<String, String>()
        var br: BufferedReader? = null
        try {
            br = BufferedReader(
                FileReader("/proc/net/arp")
            )
            readline = br.readLine()
            while (true) {
                readLine = readline
                if (readLine == null) {
                    break
                }
                var ip = ""
                var mac = ""
                for (item in readLine.split(" ")) {
                    if (!TextUtils.isEmpty(item)) {
                        if (isValidIpv4(item)) {
                            ip = item
                        } else {
                            // "." matches any character, so any 17-character token with colons at
                            // these positions counts as a MAC.
                            val pattern: Pattern =
                                Pattern.compile("..:..:..:..:..:..")
                            if (pattern.matcher(item).matches()) {
                                mac = item
                            }
                        }
                    }
                    // Scanning a row stops as soon as both an IP and a MAC have been found.
                    if (!TextUtils.isEmpty(ip)) {
                        if (!TextUtils.isEmpty(mac)) {
                            break
                        }
                    }
                }
                if (!(TextUtils.isEmpty(ip) || TextUtils.isEmpty(mac))) {
                    retval[ip] = mac
                }
                readline = br.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (br != null) {
                try {
                    br.close()
                } catch (e2: Exception) {
                }
            }
        }
        return retval
    }
    fun intToIp(i: Int): String {
        return StringBuffer().append(i and 255).append(".").append(i shr 8 and 255).append(".")
            .append(i shr 16 and 255).append(".").append(i shr 24 and 255)
            .toString()
    }

    fun isValidIpv4(ipString: String): Boolean {
        if (ipString.length < 7 || ipString.length > 15) return false
        val ip = ipString.split(".")
        if (ip.size != 4) return false

        for (i in ip) {
            try {
                val group = i.toInt()
                if (group < 0 || group > 255) return false
            } catch (e: Exception) {
                return false
            }
        }
        return true
    }

    /** After a failed request: a toast when no network is connected. */
    fun checkNetworkAndShowToast(activity: Activity) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo also counts as disconnected, because the safe call yields null,
        // which is not true.
        if (manager.activeNetworkInfo?.isConnected != true) {
            ToastUtil.show("网络连接失败，请检查网络")
        }
    }
}
