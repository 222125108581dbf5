/* Part of the backend stand-in (see Backend.kt): the step clock-in and the health clock-in. */
package backend

import java.time.LocalDate

private fun Account.stepClockinInfo() = mapOf(
    "status" to if (LocalDate.now() in stepClockinDays) 1 else 0, "stepNumber" to stepClockinTarget
)

val clockInEndpoints = mapOf(
    "getStepClockinInfo" to signedIn { _, account -> Answer.ok(account.stepClockinInfo()) },
    /** The daily target: 2000 to 20000 steps. */
    "setStepClockinTarget" to signedIn { call, account ->
        val target = call.fields["stepNumber"]?.toIntOrNull()
        if (target == null || target < 2000 || target > 20000) return@signedIn Answer.fail(400, "参数错误")
        account.stepClockinTarget = target
        Answer.ok(account.stepClockinInfo())
    },
    /** Once a day, with today's steps at the target or above; pays a tenth of the target in gold. */
    "stepClockin" to signedIn { call, account ->
        val steps = call.fields["stepNumber"]?.toIntOrNull() ?: return@signedIn Answer.fail(400, "参数错误")
        val target = account.stepClockinTarget
        when {
            target == 0 -> Answer.fail(201, "请先设定步数目标")
            LocalDate.now() in account.stepClockinDays -> Answer.fail(201, "今日已打卡")
            steps < target -> Answer.fail(201, "未达标，还差${target - steps}步")
            else -> {
                account.stepClockinDays.add(LocalDate.now())
                Answer.ok(account.payReward(target / 10))
            }
        }
    },
    "getHealthClockInInfo" to signedIn { _, account ->
        val prompt = if (LocalDate.now() in account.healthClockInDays) "今日已打卡，明天继续" else "今日还未打卡"
        Answer.ok(mapOf("prompt" to prompt, "days" to account.healthClockInDays.size))
    },
    /** Clocks today in and pays its gold; once a day. */
    "getHealthClockInReward" to signedIn { _, account ->
        if (!account.healthClockInDays.add(LocalDate.now())) return@signedIn Answer.fail(201, "今日已打卡")
        Answer.ok(account.payReward(100))
    }
)
