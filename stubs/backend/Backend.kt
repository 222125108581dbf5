/*
 * Stand-in for the app's backend server, which can't be had here: an HTTP server on this machine
 * (host and port from the app's host setting in assets/host.properties) that reads the app's wire
 * format and answers from its own in-memory state. Started in-process by tests and the start
 * example: Backend.start(context) ... Backend.stop().
 *
 * Wire format: every call is a POST whose body is a JSON object of strings. The values are
 * AES-encrypted with the requestKey setting, except the fields the app sends in plain text
 * (plainFields). The answer is {code, msg, data} as JSON, AES-encrypted the same way; code 200
 * means success.
 */
package backend

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.Properties
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Answers one call; handlers are grouped per area of the app, one file each (AccountEndpoints.kt, ...). */
fun interface Endpoint {
    fun answer(call: Call): Answer
}

/** One request as the server read it: the path, the plain fields, and the account of its token. */
class Call(val path: String, val fields: Map<String, String>, val account: Account?, val state: BackendState)

/** What an endpoint answers, sent as {code, msg, data}. */
class Answer(val code: Int, val msg: String, val data: Any? = null) {
    companion object {
        fun ok(data: Any?) = Answer(200, "success", data)
        fun fail(code: Int, msg: String) = Answer(code, msg)
    }
}

/** An endpoint for signed-in users: calls without a known token are refused with code 401. */
fun signedIn(answer: (Call, Account) -> Answer) = Endpoint { call ->
    call.account?.let { answer(call, it) } ?: Answer.fail(401, "登录已失效，请重新登录")
}

object Backend {
    /**
     * Every endpoint by path (the path the app's Retrofit interface names). An area adds its
     * endpoints in its own file as a map and joins it here with one `+`.
     */
    private val routes: Map<String, Endpoint> = accountEndpoints + homeEndpoints + earnEndpoints +
        toolEndpoints + withdrawEndpoints + luckEndpoints + loginEndpoints + raceEndpoints + clockInEndpoints +
        idiomEndpoints

    /** The fields the app sends in plain text; all others are decrypted. */
    private val plainFields = setOf(
        "token", "projectId", "appClient", "channel", "version",
        "doublePointSecret", "stepData", "androidId"
    )

    private val gson = Gson()
    private var server: HttpServer? = null
    private var key = ""

    /** The server's own address (the host setting), for the pages it names. */
    var address = ""
        private set

    /** The state of the running server; a new, empty one on every start. */
    var state = BackendState()
        private set

    fun start(context: Context): BackendState {
        stop()
        val settings = Properties().apply { context.assets.open("host.properties").use { load(it) } }
        val host = URI(settings.getProperty("host"))
        key = settings.getProperty("requestKey")
        address = host.toString()
        state = BackendState()
        server = HttpServer.create(InetSocketAddress(host.host, host.port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    exchange.sendResponseHeaders(500, -1)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return state
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        adEndpoints[path]?.let { handleAd(exchange, it); return }
        speedTestEndpoints[path]?.let { return it(exchange) }
        val endpoint = routes[path]
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val sent: Map<String, String> = gson.fromJson(body, object : TypeToken<Map<String, String>>() {}.type)
            ?: emptyMap()
        val answer = synchronized(state) {
            val fields = sent.mapValues { (name, value) -> if (name in plainFields) value else decrypt(value) }
            if (fields.values.any { it == null }) {
                Answer.fail(400, "参数错误")
            } else {
                val call = Call(path, fields.mapValues { it.value!! }, state.account(sent["token"]), state)
                state.calls.add(call)
                endpoint.answer(call)
            }
        }
        val json = gson.toJson(mapOf("code" to answer.code, "msg" to answer.msg, "data" to answer.data))
        val bytes = encrypt(json).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/plain;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** An ad-server call: plain form fields in, plain JSON out. */
    private fun handleAd(exchange: HttpExchange, endpoint: AdEndpoint) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = body.split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val answer = synchronized(state) { endpoint.answer(fields, state) }
        val bytes = gson.toJson(mapOf("code" to answer.code, "msg" to answer.msg, "data" to answer.data))
            .toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun cipher(mode: Int): Cipher {
        val keyBytes = key.padStart(16, '0').toByteArray()
        return Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(keyBytes)) }
    }

    private fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    /** Null when the value is not cipher text of the request key. */
    private fun decrypt(value: String): String? = try {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(value)))
    } catch (e: Exception) {
        null
    }
}
