/* Part of the backend stand-in (see Backend.kt): the step race and the double-point secrets. */
package backend

import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** An entry in the race of one day (joined the day before) and tier; its gold is claimed once. */
class RaceEntry(var day: LocalDate, val tier: Int) {
    var claimed = false
}

/** Gold for joining a tier's race, and for reaching its steps. */
private class RaceTier(val enrollGold: Int, val winGold: Int)

private val raceTiers = mapOf(1000 to RaceTier(300, 5000), 3000 to RaceTier(380, 6000), 8000 to RaceTier(460, 7000))

/**
 * Pays [amount] gold (twice that in double-gold mode) and answers it as the app's GetGoldBean,
 * with a secret that pays the same gold once more after a reward video.
 */
fun Account.payReward(amount: Int): Map<String, Any> {
    val gold = if (doubleLeftSeconds() > 0) amount * 2 else amount
    point += gold
    val secret = UUID.randomUUID().toString()
    doubleSecrets[secret] = gold
    return mapOf(
        "receivePoint" to gold, "point" to point, "money" to money,
        "accessDoublePoint" to 1, "doublePointSecret" to secret
    )
}

/** The step count the app sent in stepData, encrypted with the account's stepSalt; null if unreadable. */
private fun Account.sentSteps(call: Call): Int? = try {
    val keyBytes = stepSalt.padStart(16, '0').toByteArray()
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes)) }
    String(cipher.doFinal(Base64.getMimeDecoder().decode(call.fields["stepData"].orEmpty()))).toInt()
} catch (e: Exception) {
    null
}

/** Claims yesterday's unclaimed races of the given tiers that [steps] reached. */
private fun Account.claimRaces(steps: Int, tiers: Collection<Int>): Answer {
    val yesterday = LocalDate.now().minusDays(1)
    val reached = raceEntries.filter { it.day == yesterday && !it.claimed && it.tier in tiers && steps >= it.tier }
    if (reached.isEmpty()) return Answer.fail(201, "暂无可领取的奖励")
    reached.forEach { it.claimed = true }
    return Answer.ok(payReward(reached.sumOf { raceTiers.getValue(it.tier).winGold }))
}

val raceEndpoints = mapOf(
    "getRaceInfo" to signedIn { call, account ->
        val tier = call.fields["stepNumber"]?.toIntOrNull()
        if (tier !in raceTiers) return@signedIn Answer.fail(400, "参数错误")
        val today = LocalDate.now()
        fun joined(day: LocalDate) = if (account.raceEntries.any { it.day == day && it.tier == tier }) 1 else 0
        Answer.ok(
            mapOf(
                "tomorrowStatus" to joined(today.plusDays(1)),
                "todayStatus" to joined(today),
                "yesterdayStatus" to joined(today.minusDays(1))
            )
        )
    },
    /** Joins tomorrow's race of the tier and pays its enrolment gold. */
    "joinRace" to signedIn { call, account ->
        val tier = call.fields["stepNumber"]?.toIntOrNull()
        val race = raceTiers[tier] ?: return@signedIn Answer.fail(400, "参数错误")
        val tomorrow = LocalDate.now().plusDays(1)
        if (account.raceEntries.any { it.day == tomorrow && it.tier == tier }) return@signedIn Answer.fail(201, "已报名")
        account.raceEntries.add(RaceEntry(tomorrow, tier!!))
        Answer.ok(account.payReward(race.enrollGold))
    },
    "submitStepData" to signedIn { call, account ->
        val steps = account.sentSteps(call) ?: return@signedIn Answer.fail(400, "参数错误")
        val tier = call.fields["targetStepNumber"]?.toIntOrNull() ?: return@signedIn Answer.fail(400, "参数错误")
        account.claimRaces(steps, listOf(tier))
    },
    "thirdPartyGoldClearing" to signedIn { call, account ->
        val steps = account.sentSteps(call) ?: return@signedIn Answer.fail(400, "参数错误")
        account.claimRaces(steps, raceTiers.keys)
    },
    /** Pays the gold of a double-point secret once more; a secret works once. Others are the home page's. */
    "receiveDoublePoint" to signedIn { call, account ->
        val gold = account.doubleSecrets.remove(call.fields["doublePointSecret"].orEmpty())
            ?: return@signedIn homeEndpoints.getValue("receiveDoublePoint").answer(call)
        account.point += gold
        Answer.ok(mapOf("receivePoint" to gold, "point" to account.point, "money" to account.money))
    }
)
