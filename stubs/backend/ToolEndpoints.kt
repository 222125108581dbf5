/*
 * Part of the backend stand-in (see Backend.kt): the tool lookups. An IP address or a phone number
 * is looked up in the table places.tsv shipped beside this file (IP ranges and number prefixes to
 * places).
 */
package backend

private val places: List<List<String>> by lazy {
    Backend::class.java.getResourceAsStream("/backend/places.tsv")!!.bufferedReader().readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split('\t') }
}

/** The address as a number, or null when it is not four dot-separated numbers 0-255. */
private fun ipNumber(ip: String): Long? {
    val parts = ip.trim().split('.').map { it.toIntOrNull() }
    if (parts.size != 4 || parts.any { it == null || it !in 0..255 }) return null
    return parts.fold(0L) { number, part -> number * 256 + part!! }
}

val toolEndpoints = mapOf(
    "ipGetCity" to Endpoint { call ->
        val ip = ipNumber(call.fields["ip"].orEmpty()) ?: return@Endpoint Answer.fail(400, "IP地址格式错误")
        places.firstOrNull { it[0] == "ip" && ip in ipNumber(it[1])!!..ipNumber(it[2])!! }
            ?.let { Answer.ok(mapOf("country" to it[3], "province" to it[4], "city" to it[5], "isp" to it[6])) }
            ?: Answer.fail(404, "未查到该IP的归属地")
    },
    "getMobileInfo" to Endpoint { call ->
        val mobile = call.fields["mobile"].orEmpty().trim()
        if (!mobile.matches(Regex("1\\d{10}"))) return@Endpoint Answer.fail(400, "手机号格式错误")
        places.firstOrNull { it[0] == "mobile" && mobile.startsWith(it[1]) }
            ?.let { Answer.ok(mapOf("province" to it[2], "city" to it[3], "company" to it[4])) }
            ?: Answer.fail(404, "未查到该号码的归属地")
    }
)
