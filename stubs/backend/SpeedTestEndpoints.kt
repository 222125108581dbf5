/*
 * Part of the backend stand-in (see Backend.kt): the network tools' plain HTTP paths, outside the
 * app's JSON wire format. download_test sends 1 MiB of random bytes, upload/testNetSpeedUpload
 * reads the whole body and answers its length, ping answers at once (the latency probe),
 * networkNews is the hot-question page, naming the question type asked for.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import kotlin.random.Random

private const val DOWNLOAD_BYTES = 1 shl 20

val speedTestEndpoints: Map<String, (HttpExchange) -> Unit> = mapOf(
    "download_test" to { exchange -> exchange.send(Random.nextBytes(DOWNLOAD_BYTES)) },
    "upload/testNetSpeedUpload" to { exchange ->
        val received = exchange.requestBody.use { body -> generateSequence { body.read(ByteArray(8192)).takeIf { it >= 0 } }.sumOf { it.toLong() } }
        exchange.send(received.toString().toByteArray())
    },
    "ping" to { exchange -> exchange.send(ByteArray(0)) },
    "networkNews" to { exchange ->
        val type = exchange.requestURI.query.orEmpty().split('&').firstOrNull { it.startsWith("type=") }?.substring(5).orEmpty()
        exchange.send("<html><head><meta charset=\"utf-8\"></head><body><h1>网络常见问题</h1><p>$type</p></body></html>".toByteArray())
    }
)

private fun HttpExchange.send(body: ByteArray) {
    sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.write(body)
}
