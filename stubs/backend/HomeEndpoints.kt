/*
 * Part of the backend stand-in (see Backend.kt): the home page: double-gold mode, the seven-stage
 * barriers, gold bubbles, the step exchange, the daily sign-in and the start-up red packet.
 */
package backend

import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Gold for the seven stages of the home page's row, the first to the seventh. */
private val stageRewards = intArrayOf(600, 1000, 2000, 3000, 5000, 7000, 10000)

/** Gold for each day of a sign-in run (the seventh and later days pay the most). */
private val signRewards = intArrayOf(666, 888, 1288, 1888, 2888, 5888, 8888)

/** The start-up red packet: 5.88 yuan in gold, paid again when doubled. */
private const val RED_PACKET = 58800

/** How long double-gold mode lasts once started. */
private const val DOUBLE_SECONDS = 3600

private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

/** Pays gold, doubled while double-gold mode is on when doubles is set; answers the new totals. */
private fun Account.pay(gold: Int, doubles: Boolean = true, secret: String = ""): Answer {
    val paid = if (doubles && doubleLeftSeconds() > 0) gold * 2 else gold
    point += paid
    return Answer.ok(mapOf("receivePoint" to paid, "point" to point, "money" to money, "doublePointSecret" to secret))
}

/** A step count the app encrypted with the account's step salt, or null. */
private fun Account.steps(stepData: String?): Int? = try {
    val key = stepSalt.padStart(16, '0').toByteArray()
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key)) }
    String(cipher.doFinal(Base64.getMimeDecoder().decode(stepData))).toInt()
} catch (e: Exception) {
    null
}

val homeEndpoints = mapOf(
    "doubleInfo" to signedIn { _, account ->
        val left = account.doubleLeftSeconds()
        Answer.ok(mapOf("startDoublePoint" to if (left > 0) 1 else 0, "leftSeconds" to left))
    },
    "changeDoublePoint" to signedIn { _, account ->
        account.doubleUntil = System.currentTimeMillis() + DOUBLE_SECONDS * 1000L
        Answer.ok(mapOf("startDoublePoint" to 1, "leftSeconds" to account.doubleLeftSeconds()))
    },
    "barrierProgress" to signedIn { _, account ->
        Answer.ok(mapOf("continuityNumber" to account.continuityNumber))
    },
    "receiveBarrierPoint" to signedIn { _, account ->
        if (account.continuityNumber >= stageRewards.size) return@signedIn Answer.fail(500, "已全部领取")
        val reward = stageRewards[account.continuityNumber]
        account.continuityNumber++
        account.pay(reward)
    },
    "receiveRandomPoint" to signedIn { call, account ->
        val gold = call.fields["point"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@signedIn Answer.fail(400, "参数错误")
        account.pay(gold)
    },
    "receiveStepPoint" to signedIn { call, account ->
        if (account.stepDay != today()) account.stepNumber = 0
        account.stepDay = today()
        val steps = account.steps(call.fields["stepData"])?.coerceAtMost(30000) ?: return@signedIn Answer.fail(400, "参数错误")
        if (steps - account.stepNumber < 100) return@signedIn Answer.fail(500, "步数不足")
        val gold = (steps - account.stepNumber) / 2
        account.stepNumber = steps
        account.pay(gold)
    },
    "earnGoldInfo" to signedIn { _, account ->
        val signedToday = account.lastSignDay == today()
        Answer.ok(mapOf(
            "continuityDays" to account.signDays,
            "doubleSigned" to if (signedToday && account.signSecret.isEmpty()) 1 else 0,
            "doubleSignedSecret" to if (signedToday) account.signSecret else ""
        ))
    },
    "doSign" to signedIn { _, account ->
        if (account.lastSignDay == today()) return@signedIn Answer.fail(500, "今日已签到")
        account.signDays++
        account.lastSignDay = today()
        account.signSecret = UUID.randomUUID().toString()
        account.pay(signRewards[(account.signDays - 1).coerceAtMost(signRewards.size - 1)], secret = account.signSecret)
    },
    "receiveDoubleSignPoint" to signedIn { call, account ->
        if (account.signSecret.isEmpty() || call.fields["doublePointSecret"] != account.signSecret) {
            return@signedIn Answer.fail(500, "奖励已领取")
        }
        account.signSecret = ""
        account.pay(signRewards[(account.signDays - 1).coerceAtMost(signRewards.size - 1)])
    },
    "receiveRedPacketPoint" to signedIn { _, account ->
        if (account.redPacketOpened) return@signedIn Answer.fail(500, "红包已领取")
        account.redPacketOpened = true
        account.redPacketSecret = UUID.randomUUID().toString()
        account.pay(RED_PACKET, doubles = false, secret = account.redPacketSecret)
    },
    "receiveDoublePoint" to signedIn { call, account ->
        if (account.redPacketSecret.isEmpty() || call.fields["doublePointSecret"] != account.redPacketSecret) {
            return@signedIn Answer.fail(500, "奖励已领取")
        }
        account.redPacketSecret = ""
        account.pay(RED_PACKET, doubles = false)
    }
)
