/* Part of the backend stand-in (see Backend.kt): what the server knows, kept in memory. */
package backend

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BackendState {
    val accounts = CopyOnWriteArrayList<Account>()

    /** The ad server's devices, by advertising id. */
    val adDevices = java.util.concurrent.ConcurrentHashMap<String, AdDevice>()

    /** Every call the server answered, in order. */
    val calls = CopyOnWriteArrayList<Call>()

    /** The SMS codes sent and not yet used, by mobile number. */
    val smsCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun account(token: String?): Account? = accounts.firstOrNull { it.token == token && !token.isNullOrEmpty() }

    /** Account ids are never given twice, not even after an account is deleted. */
    private val lastId = java.util.concurrent.atomic.AtomicInteger()

    fun newAccount(deviceId: String): Account =
        Account(lastId.incrementAndGet(), UUID.randomUUID().toString(), deviceId).also { accounts.add(it) }
}

/** A user of the app: 10000 gold coins are worth one yuan. */
class Account(val id: Int, val token: String, val deviceId: String) {
    var point = 0
    var stepNumber = 0
    var continuityNumber = 0
    var hasWithdraw = 0
    val withdrawOrders = CopyOnWriteArrayList<WithdrawOrder>()

    /** The bound mobile number, "" when none. */
    var mobile = ""

    /** The WeChat user bound to the account (the auth code it was bound with), "" when none. */
    var wechat = ""

    /** Double-gold mode is on until this time (milliseconds since the epoch). */
    var doubleUntil = 0L

    /** The key the app encrypts its step counts with (stepData). */
    val stepSalt = UUID.randomUUID().toString().take(16)

    /**
     * Daily sign-in: days signed in a row, the last day signed, today's doubling secret (it starts
     * with the date) and the day the double was taken.
     */
    var signDays = 0
    var lastSignDay = ""
    var signSecret = ""
    var doubleSignDate = ""

    /** The day stepNumber counts the steps of. */
    var stepDay = ""

    /** The start-up red packet: whether it was opened, and its doubling secret until used. */
    var redPacketOpened = false
    var redPacketSecret = ""

    /** Earn tasks: newbie tasks claimed, today's claims per daily task, invite rewards paid. */
    val claimedTasks = mutableSetOf<String>()
    val taskCounts = mutableMapOf<String, Int>()
    var taskDate = ""
    var inviteClaims = 0

    /** The invite code this user entered: bindInviteCode 1 and the inviter's id. */
    var bindInviteCode = 0
    var invitedBy = 0

    /** The lucky-draw tab's games (LuckEndpoints.kt). */
    val games = LuckGames()

    /** The step race (RaceEndpoints.kt): entries by race day and tier. */
    val raceEntries = CopyOnWriteArrayList<RaceEntry>()

    /** The step clock-in (ClockInEndpoints.kt): the daily target, and the days clocked in. */
    var stepClockinTarget = 0
    val stepClockinDays = java.util.concurrent.CopyOnWriteArraySet<java.time.LocalDate>()

    /** The days of the health clock-in. */
    val healthClockInDays = java.util.concurrent.CopyOnWriteArraySet<java.time.LocalDate>()

    /** The idiom quiz (IdiomEndpoints.kt): right answers by day, and the extra-reward tiers taken by day. */
    val idiomCorrect = java.util.concurrent.ConcurrentHashMap<java.time.LocalDate, Int>()
    val idiomExtraTaken = java.util.concurrent.ConcurrentHashMap<java.time.LocalDate, MutableSet<Int>>()

    /** Gold that a double-point secret pays once more, by secret. */
    val doubleSecrets = java.util.concurrent.ConcurrentHashMap<String, Int>()

    val money: Float get() = point / 10000f

    fun doubleLeftSeconds(): Int = ((doubleUntil - System.currentTimeMillis()).coerceAtLeast(0) / 1000).toInt()

    /** The user as the app's UserBean reads it. */
    fun toUser(): Map<String, Any> = mapOf(
        "id" to id, "token" to token, "nickname" to nickname(), "headimgurl" to "",
        "inviteCode" to "%06d".format(id), "valid" to if (mobile.isEmpty() && wechat.isEmpty()) 0 else 1,
        "point" to point, "money" to money, "startDoublePoint" to if (doubleLeftSeconds() > 0) 1 else 0,
        "hasWithdraw" to hasWithdraw, "stepNumber" to stepNumber,
        "bindMobile" to if (mobile.isEmpty()) 0 else 1, "bindWechat" to if (wechat.isEmpty()) 0 else 1,
        "bindInviteCode" to bindInviteCode, "stepSalt" to stepSalt
    )

    private fun nickname(): String = when {
        mobile.isNotEmpty() -> mobile.replaceRange(3, 7, "****")
        wechat.isNotEmpty() -> "微信用户$id"
        else -> "游客$id"
    }
}
