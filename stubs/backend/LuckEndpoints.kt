/*
 * Part of the backend stand-in (see Backend.kt): the lucky-draw tab's games, each user's state kept
 * on Account.games. The wheel pays from the eight prizes the lucky tab shows; the scratch card,
 * the lucky capsule and the five red envelopes pay gold as their screens describe.
 */
package backend

import java.time.LocalDate
import java.util.UUID
import kotlin.random.Random

/** One prize of the wheel: type 1 gold, type 2 phone fragments; odds for the day's first draws and for later ones. */
private class WheelPrize(val type: Int, val number: Int, val weight: Double, val twoWeight: Double)

/** The wheel's slots in the order the lucky tab lists them. */
private val wheelPrizes = listOf(
    WheelPrize(1, 1000, 0.3, 0.96), WheelPrize(2, 1, 0.3, 0.0),
    WheelPrize(1, 2000, 0.1, 0.02), WheelPrize(2, 2, 0.15, 0.0),
    WheelPrize(1, 3000, 0.05, 0.015), WheelPrize(2, 5, 0.05, 0.0),
    WheelPrize(1, 4000, 0.03, 0.01), WheelPrize(2, 10, 0.02, 0.0)
)

/** Gold of the five red envelopes, opened in order (10000 gold is one yuan). */
private val envelopeAmounts = listOf(3000, 5000, 8000, 10000, 20000)

/** Draws (wheel) or cards (scratch card) a day; after the third one of a day each next one waits WAIT_SECONDS. */
const val GAME_DAILY = 10
const val GAME_FREE_DRAWS = 3
const val WAIT_SECONDS = 300

/** One user's games. The daily counts start again on a new day; fragments, capsule numbers and envelopes stay. */
class LuckGames {
    private var day = ""
    var wheelLeftToday = 0
    var wheelChances = 0
    var wheelWaitUntil = 0L
    var mobileFragment = 0
    var cardsLeftToday = 0
    var cards = 0
    var cardWaitUntil = 0L
    var capsuleDraws = 0
    var capsuleReplays = 0
    val capsuleNumbers = mutableListOf<Int>()
    var envelopesOpened = 0

    /** Gold a capsule reward may still be doubled by, under its secret. */
    val doubleSecrets = mutableMapOf<String, Int>()

    /** The games as of today: one free wheel draw, one scratch card and one capsule draw each morning. */
    fun today(): LuckGames = apply {
        val date = LocalDate.now().toString()
        if (date == day) return@apply
        day = date
        wheelLeftToday = GAME_DAILY; wheelChances = 1; wheelWaitUntil = 0
        cardsLeftToday = GAME_DAILY; cards = 1; cardWaitUntil = 0
        capsuleDraws = 1; capsuleReplays = 0
    }
}

private fun secondsUntil(time: Long) = ((time - System.currentTimeMillis()).coerceAtLeast(0) / 1000).toInt()

private fun LuckGames.wheel() = mapOf(
    "todayLeftNumber" to wheelLeftToday, "remainNumber" to wheelChances,
    "timeSlot" to secondsUntil(wheelWaitUntil), "mobileFragment" to mobileFragment
)

private fun LuckGames.card() = mapOf(
    "todayComplete" to (cardsLeftToday <= 0), "remainNumber" to cards,
    "timeSlot" to secondsUntil(cardWaitUntil),
    "remainedMillis" to (cardWaitUntil - System.currentTimeMillis()).coerceAtLeast(0)
)

/** Capsule status: 0 a draw is ready, 1 a video gives one more, 2 done for today (or all eight drawn). */
private fun LuckGames.capsule() = mapOf(
    "multiple" to 0, "drawValue" to capsuleNumbers.toList(),
    "status" to when {
        capsuleNumbers.size >= 8 -> 2
        capsuleDraws > 0 -> 0
        capsuleReplays < 1 -> 1
        else -> 2
    }
)

private fun Account.credit(gold: Int) { point += gold }

private fun Account.reward(gold: Int, secret: String = "") = mapOf(
    "receivePoint" to gold, "point" to point, "money" to money,
    "accessDoublePoint" to if (secret.isEmpty()) 0 else 1, "doublePointSecret" to secret
)

private fun <T> pick(items: List<T>, odds: (T) -> Double): Int {
    var left = Random.nextDouble() * items.sumOf(odds)
    items.forEachIndexed { i, item -> left -= odds(item); if (left < 0 && odds(item) > 0) return i }
    return items.indexOfLast { odds(it) > 0 }
}

val luckEndpoints = mapOf(
    "getLuckInfo" to signedIn { _, account -> Answer.ok(account.games.today().wheel()) },

    /**
     * A draw spends a chance; with none left it is the one a reward video gave, which the wait
     * must have ended for. From the fourth draw of a day on, the next one waits.
     */
    "getLuck" to signedIn { _, account ->
        val games = account.games.today()
        when {
            games.wheelLeftToday <= 0 -> Answer.fail(400, "次数已用完")
            games.wheelChances <= 0 && secondsUntil(games.wheelWaitUntil) > 0 -> Answer.fail(400, "请倒计时结束后再来")
            else -> {
                val used = GAME_DAILY - games.wheelLeftToday
                val index = pick(wheelPrizes) { if (used < GAME_FREE_DRAWS) it.weight else it.twoWeight }
                val prize = wheelPrizes[index]
                games.wheelLeftToday--
                games.wheelChances = (games.wheelChances - 1).coerceAtLeast(0)
                if (used + 1 > GAME_FREE_DRAWS) games.wheelWaitUntil = System.currentTimeMillis() + WAIT_SECONDS * 1000L
                var gold = 0
                if (prize.type == 1) {
                    gold = if (account.doubleLeftSeconds() > 0) prize.number * 2 else prize.number
                    account.credit(gold)
                } else {
                    games.mobileFragment += prize.number
                }
                Answer.ok(account.reward(gold) + games.wheel() + mapOf(
                    "index" to index, "receiveMobileFragment" to if (prize.type == 2) prize.number else 0
                ))
            }
        }
    },

    "getGuaGuaInfo" to signedIn { _, account -> Answer.ok(account.games.today().card()) },

    /** Scratching spends a card: one to six fish, 100 gold each. From the fourth card of a day on, the next one waits. */
    "getGuaGua" to signedIn { _, account ->
        val games = account.games.today()
        if (games.cards <= 0 || games.cardsLeftToday <= 0) {
            Answer.fail(400, "刮卡次数已用完")
        } else {
            games.cards--
            games.cardsLeftToday--
            if (GAME_DAILY - games.cardsLeftToday > GAME_FREE_DRAWS) {
                games.cardWaitUntil = System.currentTimeMillis() + WAIT_SECONDS * 1000L
            }
            val fishNum = Random.nextInt(6)
            account.credit((fishNum + 1) * 100)
            Answer.ok(account.reward((fishNum + 1) * 100) + mapOf("fishNum" to fishNum))
        }
    },

    /** A watched video gives a card, once the wait is over and cards are left today. */
    "addGuaGuaNumber" to signedIn { _, account ->
        val games = account.games.today()
        when {
            games.cardsLeftToday <= games.cards -> Answer.fail(400, "明天再来刮卡吧！")
            secondsUntil(games.cardWaitUntil) > 0 -> Answer.fail(400, "请倒计时结束后再来")
            else -> {
                games.cards++
                Answer.ok(games.card())
            }
        }
    },

    "getTallaZoInfo" to signedIn { _, account -> Answer.ok(account.games.today().capsule()) },

    /** A capsule draw: a number from 1 to 9, paid 50 gold each, which a video may double. */
    "getTallaZoRewards" to signedIn { _, account ->
        val games = account.games.today()
        if (games.capsule()["status"] != 0) {
            Answer.fail(400, "今日次数已用完")
        } else {
            games.capsuleDraws--
            val number = Random.nextInt(1, 10)
            games.capsuleNumbers.add(number)
            account.credit(number * 50)
            val secret = UUID.randomUUID().toString()
            games.doubleSecrets[secret] = number * 50
            Answer.ok(mapOf("luckSeedInfoVo" to games.capsule(), "pointInfoVo" to account.reward(number * 50, secret)))
        }
    },

    /** A watched video gives one more capsule draw a day. */
    "addTallaZoNumber" to signedIn { _, account ->
        val games = account.games.today()
        if (games.capsule()["status"] != 1) {
            Answer.fail(400, "今日次数已用完")
        } else {
            games.capsuleReplays++
            games.capsuleDraws++
            Answer.ok(games.capsule())
        }
    },

    /** Pays a capsule reward once more; each secret counts once. */
    "getDoubleCapsuleRewards" to signedIn { call, account ->
        val gold = account.games.doubleSecrets.remove(call.fields["doublePointSecret"])
        if (gold == null) {
            Answer.fail(400, "奖励已领取")
        } else {
            account.credit(gold)
            Answer.ok(account.reward(gold))
        }
    },

    "getOpenRedEnvelopesProgress" to signedIn { _, account ->
        Answer.ok(mapOf("continuityNumber" to account.games.envelopesOpened))
    },

    /** Opens the next of the five envelopes and pays its gold. */
    "openRedEnvelopes" to signedIn { _, account ->
        val games = account.games
        if (games.envelopesOpened >= envelopeAmounts.size) {
            Answer.fail(400, "红包已全部拆开")
        } else {
            val gold = envelopeAmounts[games.envelopesOpened++]
            account.credit(gold)
            Answer.ok(account.reward(gold))
        }
    }
)
