/* Part of the backend stand-in (see Backend.kt): accounts and the user's gold. */
package backend

val accountEndpoints = mapOf(
    /** A tourist account for the device; the same deviceId gets the same account back. */
    "doRegisterTourist" to Endpoint { call ->
        val deviceId = call.fields["deviceId"].orEmpty()
        val account = call.state.accounts.firstOrNull { deviceId.isNotEmpty() && it.deviceId == deviceId }
            ?: call.state.newAccount(deviceId)
        Answer.ok(account.toUser())
    },
    "pointInfo" to signedIn { _, account ->
        Answer.ok(mapOf("point" to account.point, "money" to account.money))
    }
)
