// A replacement of the app's backend server for local runs and tests: a small HTTP server on
// localhost that keeps its state in memory and computes every answer from the requests it gets.
// This file is the frame: routes by method and path (the host is ignored), JSON in and out, the
// bearer-token check, and the drivers' state. The endpoints live in the *Api.kt files beside it,
// its data (config, texts) in data/.
package backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

/** An error answer: HTTP [http] with the body {"status": [status], "data": {"message": ...}}. */
class Fail(val http: Int, val status: Int = http, message: String) : Exception(message)

/** A reply that needs another HTTP status or extra headers. */
class Reply(val body: Any?, val http: Int = 200, val headers: Map<String, String> = emptyMap())

/** NONE ignores the token; OPTIONAL checks it when sent; REQUIRED answers 401 without a valid one. */
enum class Auth { NONE, OPTIONAL, REQUIRED }

/** One request as a handler sees it; [driver] is the owner of a valid bearer token. */
class Call(
    val exchange: HttpExchange,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JsonObject,
    val driver: Driver?,
    /** The request body as sent (a multipart form's parts are read from it). */
    val raw: ByteArray = ByteArray(0),
) {
    val me: Driver get() = driver ?: throw Fail(401, message = "unauthorized")
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun str(name: String): String? = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
}

class Driver(val id: Int, val phone: String) {
    val profile = JsonObject().apply {
        addProperty("id", id.toString())
        addProperty("email", "driver$id@localhost")
        add("personal_info", JsonObject().apply { addProperty("cellphone", phone) })
    }
    val banRecords = mutableListOf<BanRecord>()
    fun activeBans() = banRecords.filter { it.until == null || it.until > System.currentTimeMillis() }
}

/** [type] 0 blocks the account, 1 bans from offers; [until] is epoch millis, null for good. */
class BanRecord(val reasonId: Int, val reason: String, val type: Int, val until: Long? = null, val guideUrl: String? = null)

class Token(val driver: Driver, val expires: Long)

class Backend private constructor(val data: File, port: Int) {
    private class Route(val method: String, val parts: List<String>, val auth: Auth, val handle: (Call) -> Any?)

    private val routes = mutableListOf<Route>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create()

    /** The boot config as served; tests may change it. */
    val config: JsonObject = read("config.json").asJsonObject
    val drivers = mutableMapOf<String, Driver>()
    val tokens = mutableMapOf<String, Token>()
    val refreshTokens = mutableMapOf<String, Driver>()
    /** The one-time codes issued, by phone number: what the drivers' phones would receive. */
    val otps = mutableMapOf<String, Otp>()
    /** The passkeys the drivers registered, by credential id (see WebauthnApi.kt). */
    val passkeys = mutableMapOf<String, Passkey>()
    /** The drivers' sign-up requests, as sent (see SignupApi.kt). */
    val signups = mutableListOf<JsonObject>()
    val turingReports = mutableListOf<Pair<Driver?, JsonObject>>()
    /** Every call received, as "METHOD path", oldest first. */
    val calls = mutableListOf<String>()
    /** The event receipts the app sent (see RealtimeApi.kt): {"id", "channel", "type"}. */
    val acks = mutableListOf<JsonObject>()
    var tokenTtlSeconds = 3600L

    /** When not 0, every call answers with this HTTP status (e.g. 500: the server is down). */
    var outage = 0

    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        authApi()
        rootApi()
        realtimeApi()
        profileApi()
        ticketApi()
        webauthnApi()
        signupApi()
        dashboardApi()
        messagesApi()
        desiredDestinationApi()
        rideHistoryApi()
        financialApi()
        performanceApi()
        incentiveApi()
        rideApi()
        chatApi()
        callApi()
        faceApi()
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { serve(it) }
        server.start()
    }

    fun read(name: String): JsonElement = JsonParser.parseString(File(data, name).readText())

    fun route(method: String, path: String, auth: Auth = Auth.NONE, handle: (Call) -> Any?) {
        routes += Route(method, path.trim('/').split('/'), auth, handle)
    }

    fun driver(phone: String): Driver = drivers.getOrPut(phone) { Driver(drivers.size + 1, phone) }

    fun issueTokens(driver: Driver): Map<String, Any> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[access] = Token(driver, System.currentTimeMillis() + tokenTtlSeconds * 1000)
        refreshTokens[refresh] = driver
        return mapOf(
            "access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer",
            "expires_in" to tokenTtlSeconds, "email" to driver.profile.get("email").asString,
        )
    }

    fun stop() {
        server.stop(0)
        closePublisher()
        closeCallServer()
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { dispatch(exchange) }
        } catch (f: Fail) {
            Reply(mapOf("status" to f.status, "data" to mapOf("message" to f.message)), f.http)
        } catch (e: Exception) {
            Reply(mapOf("status" to 500, "data" to mapOf("message" to e.toString())), 500)
        }
        // A ByteArray body (a file) goes as it is, with the type its headers give.
        val bytes = reply.body as? ByteArray ?: gson.toJson(reply.body ?: JsonObject()).toByteArray()
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (reply.body !is ByteArray) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.http, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        calls += "$method ${exchange.requestURI.path}"
        if (outage != 0) throw Fail(outage, message = "server unavailable")
        val segments = exchange.requestURI.path.trim('/').split('/')
        val route = routes.firstOrNull { r ->
            r.method == method && r.parts.size == segments.size &&
                r.parts.zip(segments).all { (p, s) -> p == s || p.startsWith("{") }
        } ?: throw Fail(404, message = "no route for $method ${exchange.requestURI.path}")
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val driver = if (route.auth == Auth.NONE || token.isNullOrEmpty()) null
        else tokens[token]?.takeIf { it.expires > System.currentTimeMillis() }?.driver
            ?: throw Fail(401, message = "invalid or expired token")
        if (route.auth == Auth.REQUIRED && driver == null) throw Fail(401, message = "unauthorized")
        val params = route.parts.zip(segments).filter { it.first.startsWith("{") }
            .associate { (p, s) -> p.trim('{', '}') to s }
        val raw = exchange.requestBody.readBytes()
        val text = raw.toString(Charsets.UTF_8)
        val multipart = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")
        val body = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject
        else JsonObject().apply { if (!multipart) form(text).forEach { (k, v) -> addProperty(k, v) } }
        val result = route.handle(Call(exchange, params, form(exchange.requestURI.rawQuery), body, driver, raw))
        return result as? Reply ?: Reply(result)
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    companion object {
        /** Starts the server on localhost; port 0 picks a free one (see [url]). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: File = File(System.getProperty("backend.data", "stubs/backend/data"))) =
            Backend(data, port)

        @JvmStatic
        fun main(args: Array<String>) {
            println("backend: " + start(args.firstOrNull()?.toInt() ?: 0).url)
        }
    }
}
