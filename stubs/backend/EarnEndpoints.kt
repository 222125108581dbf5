/* Part of the backend stand-in (see Backend.kt): the earn page's sign-in, double sign-in, tasks and invite code. */
package backend

import java.time.LocalDate
import java.util.UUID

/** Base gold of sign-in days 1 to 7; the week starts over after day 7. */
private val signRewards = listOf(666, 888, 1888, 2888, 3888, 5888, 8888)

/** An earn task: kind newbie, daily or sports; total is how often it pays per day. */
private class EarnTask(val id: String, val kind: String, val type: Int, val point: Int, val total: Int = 1, val timeSlot: Int = 0)

/**
 * Six fixed tasks plus five sports tasks with ids 31 to 35, types 1 to 5, 500 gold each and
 * timeSlot 60. receiveTaskPoint matches these ids as strings.
 */
private val earnTasks = listOf(
    EarnTask("1", "newbie", 1, 5000), EarnTask("2", "newbie", 2, 3000),
    EarnTask("3", "newbie", 3, 3000), EarnTask("4", "newbie", 4, 5000),
    EarnTask("21", "daily", 2, 300, total = 10), EarnTask("22", "daily", 3, 3000, total = 5)
) + (1..5).map { EarnTask("3$it", "sports", it, 500, timeSlot = 60) }

/**
 * Days are ISO yyyy-MM-dd strings of the local date, so every day field compared against this must
 * be written in the same format.
 */
private fun today() = LocalDate.now().toString()

/** Gold for a base amount: doubled while double-gold mode is on. */
private fun Account.reward(base: Int) = if (doubleLeftSeconds() > 0) base * 2 else base

/** Days in a row as the earn page shows them: today's streak, or yesterday's while it goes on. */
private fun Account.continuityDays(): Int = when (lastSignDay) {
    today() -> signDays
    // Yesterday's streak carries on only below 7; after day 7 it shows 0, so the next doSign makes
    // signDays 1 and the week starts over. For example, signing yesterday as day 3 shows 3, and
    // doSign then makes it 4 and pays 2888.
    LocalDate.now().minusDays(1).toString() -> if (signDays < 7) signDays else 0
    else -> 0
}

/** Whether a newbie task's condition is met, read off the user as the app sees it. */
private fun Account.newbieDone(task: EarnTask): Boolean {
    // Type N picks flag N-1, so newbie types must stay within 1 to 4. Type 2 reads bindMobile,
    // which toUser sets to 1 once a mobile is bound.
    val flag = listOf("hasWithdraw", "bindMobile", "bindWechat", "bindInviteCode")[task.type - 1]
    return toUser()[flag] == 1
}

/** Today's double sign-in secret, a new one each day. */
private fun Account.todaySecret(): String {
    // A secret from an earlier day fails this prefix check and is replaced. Within one day,
    // earnGoldInfo and doSign hand out the same value.
    if (!signSecret.startsWith(today())) signSecret = today() + "-" + UUID.randomUUID()
    return signSecret
}

private fun Account.todayCount(task: EarnTask): Int {
    // Counts reset lazily: the first read on a new day clears every task's count, not only this
    // task's.
    if (taskDate != today()) {
        taskDate = today()
        taskCounts.clear()
    }
    return taskCounts[task.id] ?: 0
}

/**
 * Gives 1 while more invitees (accounts invited by this id that have withdrawn) exist than invite
 * rewards paid. For example, two such invitees and one claim give 1.
 */
private fun Account.inviteAccess(state: BackendState): Int =
    if (state.accounts.count { it.invitedBy == id && it.hasWithdraw == 1 } > inviteClaims) 1 else 0

private fun Account.gold(received: Int, secret: String = "") =
    mapOf("receivePoint" to received, "point" to point, "money" to money, "doublePointSecret" to secret)

val earnEndpoints = mapOf(
    "earnGoldInfo" to signedIn { call, account ->
        fun row(task: EarnTask) = mapOf(
            "id" to task.id, "type" to task.type, "point" to task.point,
            "completeNumber" to account.todayCount(task), "total" to task.total, "timeSlot" to task.timeSlot
        )
        val tasks = earnTasks.groupBy { it.kind }
        Answer.ok(mapOf(
            "continuityDays" to account.continuityDays(),
            "doubleSigned" to if (account.doubleSignDate == today()) 1 else 0,
            "doubleSignedSecret" to account.todaySecret(),
            "newbieTaskList" to tasks.getValue("newbie").map {
                // isComplete is -1 when already claimed, 1 when claimable and 0 when not done.
                val state = if (it.id in account.claimedTasks) -1 else if (account.newbieDone(it)) 1 else 0
                mapOf("id" to it.id, "type" to it.type, "point" to it.point, "isComplete" to state)
            },
            "pointDailyTaskList" to tasks.getValue("daily").map {
                // Only the invite task (daily type 3) reads its access from inviteAccess; the
                // others always get 0.
                row(it) + ("access" to if (it.type == 3) account.inviteAccess(call.state) else 0)
            },
            "sportsClockInList" to tasks.getValue("sports").map { row(it) + ("status" to 0) }
        ))
    },
    "doSign" to signedIn { _, account ->
        if (account.lastSignDay == today()) return@signedIn Answer.fail(400, "今日已签到")
        // continuityDays is read before lastSignDay is overwritten, so yesterday's streak still
        // counts.
        account.signDays = account.continuityDays() + 1
        account.lastSignDay = today()
        // signDays is between 1 and 7 here, because continuityDays resets after 7, so the index
        // stays inside signRewards.
        val received = account.reward(signRewards[account.signDays - 1])
        account.point += received
        Answer.ok(account.gold(received, account.todaySecret()))
    },
    "receiveDoubleSignPoint" to signedIn { call, account ->
        when {
            account.lastSignDay != today() -> Answer.fail(400, "今日还未签到")
            account.doubleSignDate == today() -> Answer.fail(400, "今日已领取双倍签到奖励")
            // todaySecret also renews a stale secret, so one handed out yesterday never matches.
            call.fields["doublePointSecret"] != account.todaySecret() -> Answer.fail(400, "参数错误")
            else -> {
                account.doubleSignDate = today()
                // Pays the day's base reward again, doubled on top if double-gold mode is on at
                // this moment.
                val received = account.reward(signRewards[account.signDays - 1])
                account.point += received
                Answer.ok(account.gold(received))
            }
        }
    },
    "receiveTaskPoint" to signedIn { call, account ->
        val task = earnTasks.firstOrNull { it.id == call.fields["id"] }
            ?: return@signedIn Answer.fail(400, "任务不存在")
        if (task.kind == "newbie") {
            // Newbie tasks pay once ever, tracked in claimedTasks, not once per day in taskCounts.
            if (task.id in account.claimedTasks) return@signedIn Answer.fail(400, "奖励已领取")
            if (!account.newbieDone(task)) return@signedIn Answer.fail(400, "任务还未完成")
            account.claimedTasks.add(task.id)
        } else {
            // todayCount runs before the increment, so a new day's reset happens first. Task 21,
            // for example, pays at most 10 times a day.
            if (account.todayCount(task) >= task.total) return@signedIn Answer.fail(400, "今日任务已完成")
            if (task.kind == "daily" && task.type == 3) {
                if (account.inviteAccess(call.state) == 0) return@signedIn Answer.fail(400, "暂无可领取的邀请奖励")
                // Each invite claim uses up one withdrawn invitee, so access falls to 0 once the
                // claims catch up.
                account.inviteClaims++
            }
            account.taskCounts[task.id] = account.todayCount(task) + 1
        }
        val received = account.reward(task.point)
        account.point += received
        Answer.ok(account.gold(received))
    },
    "bindInviteCode" to signedIn { call, account ->
        val inviter = call.state.accounts.firstOrNull { it.toUser()["inviteCode"] == call.fields["inviteCode"] }
        when {
            account.bindInviteCode == 1 -> Answer.fail(400, "您已填写过邀请码")
            // Codes are the id padded to six digits, as toUser formats them. A user's own code is
            // refused.
            inviter == null || inviter === account -> Answer.fail(400, "邀请码无效")
            else -> {
                account.bindInviteCode = 1
                account.invitedBy = inviter.id
                Answer.ok(account.toUser())
            }
        }
    }
)
