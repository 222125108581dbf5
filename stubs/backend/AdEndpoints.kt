/*
 * Part of the backend stand-in (see Backend.kt): the ad server the ad SDK reports to. Unlike the
 * app's own API, these calls post plain form fields and get plain JSON {code, msg, data} back.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

/** A device as the ad server knows it, by its advertising id (oaid). */
class AdDevice(val oaid: String, val businessId: String, val firstLaunch: Long) {
    var black = false
    var totalCpm = 0
    val events = ConcurrentHashMap<String, Int>()
    val sysInfo = ConcurrentHashMap<String, String>()
}

/** Answers one ad call from its form fields. */
fun interface AdEndpoint {
    fun answer(fields: Map<String, String>, state: BackendState): Answer
}

private fun device(fields: Map<String, String>, state: BackendState): AdDevice {
    val oaid = fields["oaid"].orEmpty()
    return state.adDevices.getOrPut(oaid) {
        AdDevice(oaid, "B%05d".format(state.adDevices.size + 1), System.currentTimeMillis())
    }
}

/** The ad switch: a business id per device; a rooted, debuggable or tunnelled device is black. */
private val adSwitch = AdEndpoint { fields, state ->
    val device = device(fields, state)
    if (listOf("isRooted", "adbEnabled", "hasVpn", "hasProxy").any { fields[it] == "1" }) device.black = true
    Answer.ok(mapOf("businessId" to device.businessId, "blackType" to if (device.black) "1" else "0"))
}

val adEndpoints = mapOf(
    "ad/loadAdSwitchV4" to adSwitch,
    "ad/loadAdSwitchV5" to adSwitch,
    "ad/fetchAdConfig" to adSwitch,
    "ad/loadAdLoopConfig" to AdEndpoint { _, _ -> Answer.ok(mapOf("localFeedInterval" to 3)) },
    "ad/reportEvent" to AdEndpoint { fields, state ->
        val device = device(fields, state)
        device.events.merge(fields["eventType"].orEmpty(), 1, Int::plus)
        fields["totalCpm"]?.toIntOrNull()?.let { device.totalCpm = it }
        Answer.ok(null)
    },
    "ad/fetchAdData" to AdEndpoint { fields, state ->
        device(fields, state).events.merge(fields["eventType"].orEmpty(), 1, Int::plus)
        Answer.ok(null)
    },
    "ad/updateBlackId" to AdEndpoint { fields, state ->
        val device = device(fields, state)
        if (fields["isBlack"] == "1") device.black = true
        Answer.ok(mapOf("isBlack" to if (device.black) "1" else "0"))
    },
    "ad/launchApp" to AdEndpoint { fields, state ->
        val device = device(fields, state)
        fields["totalCpm"]?.toIntOrNull()?.let { device.totalCpm = it }
        Answer.ok(mapOf("deviceStartTime" to device.firstLaunch))
    },
    "ad/reportSysInfo" to AdEndpoint { fields, state ->
        device(fields, state).sysInfo.putAll(fields)
        Answer.ok(null)
    },
    "ad/loadRandomFeed" to AdEndpoint { _, _ ->
        Answer.ok(mapOf("topUrl" to "", "url" to "", "title" to "走路赚金币", "desc" to "每天走一走，金币领不停"))
    },
    "ad/loadRandomSplash" to AdEndpoint { _, _ ->
        Answer.ok(mapOf("img1_url" to "", "img2_url" to "", "img3_url" to "", "jump_url" to "", "jump_type" to "0",
            "isShakeEnabled" to false, "trigger" to 0, "angle" to 0))
    },
    "ad/loadRandomInsert" to AdEndpoint { _, _ ->
        Answer.ok(mapOf("buttonColor" to "#FF7A1A", "buttonBorderColor" to "#C85A00"))
    },
    "ad/loadRandomVideo" to AdEndpoint { _, _ -> Answer.ok(null) }
)
