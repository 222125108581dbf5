/*
 * Part of the backend stand-in (see Backend.kt): withdrawals. An order costs its amount in gold
 * (10000 gold a yuan) and is checked as the payout partner's real-name check would: an ID number
 * whose check digit is wrong is refused, and the user may correct it (withdrawEdit), which checks
 * it again. An order that passes waits for the payout, which is not rebuilt here.
 */
package backend

import java.math.BigDecimal

/** The payout channel the server offers: a flexible-employment partner, whose agreement the user accepts. */
private const val WITHDRAW_METHOD = 4

/** A withdraw order, as the app's WithdrawLogBean reads it: withdrawStatus 0 pending, 1 paid, 2 refused. */
class WithdrawOrder(val id: Long, val withdrawMoney: String) {
    var realName = ""
    var mobile = ""
    var idCardNo = ""
    var withdrawStatus = 0

    /** For a refused order: 2 when the user may correct and resend it. */
    var retryStatus = 0
    var applyFailReason: String? = null

    /** Takes the user's details and checks them: refused, to be corrected, when the ID number's check digit is wrong. */
    fun fill(call: Call) {
        realName = call.fields["realName"].orEmpty()
        mobile = call.fields["mobile"].orEmpty()
        idCardNo = call.fields["idCardNo"].orEmpty().uppercase()
        val passed = checkDigitMatches(idCardNo)
        withdrawStatus = if (passed) 0 else 2
        retryStatus = if (passed) 0 else 2
        applyFailReason = if (passed) null else "身份证号码校验未通过，请核对后重新提交"
    }
}

/** The check digit of an 18-digit ID number (GB 11643): weighted sum of the first 17 digits mod 11. */
private fun checkDigitMatches(id: String): Boolean {
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
    return "10X98765432"[sum % 11] == id[17]
}

/** Why the user's details can't be taken, or null when they can. */
private fun detailsError(call: Call): String? = when {
    call.fields["realName"].isNullOrBlank() -> "请输入姓名"
    !Regex("^1\\d{10}$").matches(call.fields["mobile"].orEmpty()) -> "手机号格式错误"
    !Regex("^\\d{17}[\\dXx]$").matches(call.fields["idCardNo"].orEmpty()) -> "身份证号码格式错误"
    else -> null
}

val withdrawEndpoints = mapOf(
    "getWithdrawMethod" to signedIn { _, _ ->
        Answer.ok(mapOf("withdrawMethod" to WITHDRAW_METHOD, "testWithdrawCountdown" to 0))
    },
    "withdrawAgreement" to Endpoint {
        Answer.ok(mapOf("url" to "${Backend.address}h5/withdraw_agreement.html"))
    },
    "withdrawSubmit" to signedIn { call, account ->
        val amount = call.fields["withdrawMoney"]?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) return@signedIn Answer.fail(500, "提现金额错误")
        val cost = amount.multiply(BigDecimal(10000)).toInt()
        if (account.point < cost) return@signedIn Answer.fail(500, "金币不足")
        detailsError(call)?.let { return@signedIn Answer.fail(500, it) }
        val id = call.state.accounts.sumOf { it.withdrawOrders.size } + 1L
        account.withdrawOrders.add(WithdrawOrder(id, amount.toPlainString()).apply { fill(call) })
        account.point -= cost
        account.hasWithdraw = 1
        Answer.ok(mapOf("point" to account.point, "money" to account.money, "tips" to "提交成功，正在认证身份信息..."))
    },
    "withdrawEdit" to signedIn { call, account ->
        val order = account.withdrawOrders.firstOrNull { it.id.toString() == call.fields["withdrawApplyId"] }
            ?: return@signedIn Answer.fail(500, "提现记录不存在")
        if (order.withdrawStatus != 2 || order.retryStatus != 2) return@signedIn Answer.fail(500, "该提现不可修改")
        detailsError(call)?.let { return@signedIn Answer.fail(500, it) }
        order.fill(call)
        Answer.ok(null)
    },
    "withdrawQueryResult" to signedIn { _, account ->
        Answer.ok(account.withdrawOrders.lastOrNull())
    }
)
