/* Part of the backend stand-in (see Backend.kt): SMS codes, phone login and binding, WeChat binding, account cancellation. */
package backend

import kotlin.random.Random

val loginEndpoints = mapOf(
    /** Issues a six-digit code for the number; the stand-in keeps it instead of texting it. */
    "getMobileCode" to Endpoint { call ->
        val mobile = call.fields["mobile"].orEmpty()
        if (!mobile.matches(Regex("1\\d{10}"))) return@Endpoint Answer.fail(400, "请输入正确的手机号")
        call.state.smsCodes[mobile] = "%06d".format(Random.nextInt(1_000_000))
        Answer.ok(mapOf("mobile" to mobile))
    },
    /** Logs in to the account of the number, or gives the number to the calling tourist account. */
    "smsLogin" to signedIn { call, account ->
        val mobile = call.fields["mobile"].orEmpty()
        checkCode(call, mobile)?.let { return@signedIn it }
        val owner = call.state.accounts.firstOrNull { it.mobile == mobile } ?: account.also { it.mobile = mobile }
        Answer.ok(owner.toUser())
    },
    /** Binds the number to the calling account, unless another account has it. */
    "bindMobile" to signedIn { call, account ->
        val mobile = call.fields["mobile"].orEmpty()
        checkCode(call, mobile)?.let { return@signedIn it }
        if (call.state.accounts.any { it !== account && it.mobile == mobile }) {
            return@signedIn Answer.fail(400, "该手机号已绑定其他账号")
        }
        account.mobile = mobile
        Answer.ok(account.toUser())
    },
    /**
     * Binds the WeChat user of the auth code to the calling account; an account that already has
     * that WeChat user is logged in to instead.
     */
    "bindWechat" to signedIn { call, account ->
        val code = call.fields["code"].orEmpty()
        if (code.isEmpty()) return@signedIn Answer.fail(400, "微信授权失败")
        val owner = call.state.accounts.firstOrNull { it.wechat == code } ?: account.also { it.wechat = code }
        Answer.ok(owner.toUser())
    },
    /** Deletes the calling account. */
    "cancelAccount" to signedIn { call, account ->
        call.state.accounts.remove(account)
        Answer.ok(mapOf("id" to account.id))
    }
)

/** Refuses a code that was not issued for the number; an accepted code is used up. */
private fun checkCode(call: Call, mobile: String): Answer? {
    val issued = call.state.smsCodes[mobile]
    if (issued == null || issued != call.fields["code"]) return Answer.fail(400, "验证码错误")
    call.state.smsCodes.remove(mobile)
    return null
}
