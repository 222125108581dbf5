/* Part of the backend stand-in (see Backend.kt): the home page's double-gold and barrier state. */
package backend

val homeEndpoints = mapOf(
    "doubleInfo" to signedIn { _, account ->
        val left = account.doubleLeftSeconds()
        Answer.ok(mapOf("startDoublePoint" to if (left > 0) 1 else 0, "leftSeconds" to left))
    },
    "barrierProgress" to signedIn { _, account ->
        Answer.ok(mapOf("continuityNumber" to account.continuityNumber))
    }
)
