// Stand-in for the app's backend (ApiInterface) and for Google geocoding and Places: a small HTTP server with in-memory state.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Duration
import java.time.ZoneId
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Ends a handler with this body: an error envelope, or a non-2xx answer. */
class Reply(val json: JsonObject, val code: Int = 200) : RuntimeException(null, null, false, false)

class Call(val exchange: HttpExchange, val groups: List<String>) {
    val setCookies = mutableListOf<String>()
    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
    val body: JsonObject by lazy {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }
            .getOrElse { throw Reply(obj("status" to "ERROR", "error" to "Malformed request body"), 400) }
    }
    val base get() = "http://" + exchange.requestHeaders.getFirst("Host") + "/"

    fun cookie(name: String): String? = exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
        .map { it.trim() }.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')?.ifEmpty { null }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v != null) add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
}

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.num(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.bool(key: String): Boolean = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean == true
fun JsonObject.objs(key: String): List<JsonObject> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
fun JsonObject.strs(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonPrimitive }?.map { it.asString }.orEmpty()
fun JsonObject.copy(): JsonObject = deepCopy()

fun ok(vararg pairs: Pair<String, Any?>): JsonObject = obj("status" to "SUCCESS", "success" to true, *pairs)

/** The app's error envelope: the text goes to error.visible. */
fun fail(message: String, vararg pairs: Pair<String, Any?>): Nothing =
    throw Reply(obj("status" to "FAILED", "success" to false, "error" to obj("visible" to message), *pairs))

fun money(value: Double): String = String.format(java.util.Locale.US, "%.2f", value)

object BackendServer {
    /** The time the stores' hours, slots and the order tracker follow. */
    @JvmStatic var clock: Clock = Clock.system(ZoneId.of("Europe/Athens"))
    /** How long an order stays in each tracker status. */
    @JvmStatic var statusStep: Duration = Duration.ofMinutes(2)
    /** How long a session lasts without use; after it calls answer AUTO_LOGIN. */
    @JvmStatic var sessionTimeout: Duration = Duration.ofMinutes(30)

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    private val routes: List<Triple<String, Regex, (Call) -> JsonObject>> = listOf(
        Triple("POST", Regex("auth/signin"), Accounts::signIn),
        Triple("POST", Regex("auth/social/([^/]+)/signin"), Accounts::socialSignIn),
        Triple("POST", Regex("auth/signup"), Accounts::signUp),
        Triple("POST", Regex("auth/social/([^/]+)/signup"), Accounts::socialSignUp),
        Triple("POST", Regex("auth/verification/resend"), Accounts::resendVerification),
        Triple("POST", Regex("auth/forgot-password"), Accounts::forgotPassword),
        Triple("POST", Regex("auth/renew-password"), Accounts::renewPassword),
        Triple("POST", Regex("auth/validate"), Accounts::validate),
        Triple("POST", Regex("auth/auto-signin"), Accounts::autoSignIn),
        Triple("GET", Regex("consents"), Accounts::consents),
        Triple("GET", Regex("profile"), Accounts::profile),
        Triple("PUT", Regex("profile"), Accounts::updateProfile),
        Triple("DELETE", Regex("profile"), Accounts::deleteProfile),
        Triple("GET", Regex("(?:profile/)?addresses"), Accounts::addresses),
        Triple("POST", Regex("profile/addresses"), Accounts::addAddress),
        Triple("PUT", Regex("profile/addresses"), Accounts::updateAddress),
        Triple("DELETE", Regex("profile/addresses"), Accounts::deleteAddress),
        Triple("GET", Regex("profile/cards"), Accounts::cards),
        Triple("POST", Regex("profile/cards"), Accounts::addCard),
        Triple("DELETE", Regex("profile/cards"), Accounts::deleteCard),
        Triple("DELETE", Regex("profile/cards/all"), Accounts::deleteCards),
        Triple("GET", Regex("profile/coupons"), Accounts::coupons),
        Triple("POST", Regex("payments/everypay/form"), Payments::submitCard),
        Triple("POST", Regex("payments/paypal/token"), Payments::payPalToken),
        Triple("GET", Regex("invoices"), Accounts::invoices),
        Triple("POST", Regex("invoices"), Accounts::addInvoice),
        Triple("PUT", Regex("invoices"), Accounts::editInvoice),
        Triple("DELETE", Regex("invoices"), Accounts::deleteInvoice),
        Triple("GET", Regex("loyalty/counter"), Accounts::loyaltyCounter),
        Triple("GET", Regex("loyalty/history"), Accounts::loyaltyHistory),
        Triple("GET", Regex("loyalty/referral-code"), Accounts::referralCode),
        Triple("POST", Regex("game/code"), Accounts::gameCode),
        Triple("POST", Regex("push/register"), Accounts::registerDevice),
        Triple("GET", Regex("banners"), Shop::banners),
        Triple("GET", Regex("pages"), Shop::pages),
        Triple("GET", Regex("laws/([^/]+)"), Shop::law),
        Triple("GET", Regex("stores"), Shop::stores),
        Triple("GET", Regex("stores/([^/]+)"), Shop::store),
        Triple("GET", Regex("stores/([^/]+)/times"), Shop::storeTimes),
        Triple("POST", Regex("stores/by-coordinates"), Shop::storeByCoords),
        Triple("GET", Regex("menu"), Shop::menu),
        Triple("POST", Regex("basket/calculate"), Shop::calculate),
        Triple("PUT", Regex("basket"), Shop::replaceBasket),
        Triple("POST", Regex("basket/checkout"), Shop::checkout),
        Triple("POST", Regex("orders"), Shop::createOrder),
        Triple("GET", Regex("orders/current"), Shop::currentOrder),
        Triple("GET", Regex("orders/active"), Shop::activeOrder),
        Triple("GET", Regex("maps/api/geocode/json"), Places::geocode),
        Triple("GET", Regex("maps/api/place/autocomplete/json"), Places::autocomplete),
        Triple("GET", Regex("maps/api/place/details/json"), Places::details)
    )

    /** Starts the server on 127.0.0.1 with fresh state from stubs/data; returns its base URL. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String = synchronized(this) {
        stop()
        Shop.reset()
        Accounts.reset()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { handle(it) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.executor = executor
        http.start()
        server = http
        "http://127.0.0.1:${http.address.port}/"
    }

    @JvmStatic
    fun stop() = synchronized(this) {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** Ends every session, as if they had timed out; the remembered sign-ins stay. */
    @JvmStatic
    fun expireSessions() = synchronized(this) { Accounts.sessions.clear() }

    /** The hash of the verification link last sent to this e-mail. */
    @JvmStatic
    fun verificationHash(email: String): String? = synchronized(this) { Accounts.find(email)?.hash }

    /** The push tokens registered while signed in as this e-mail (empty for none). */
    @JvmStatic
    fun pushTokens(email: String): Set<String> = synchronized(this) { Accounts.pushTokens[email].orEmpty().toSet() }

    /** The temporary password last sent to this e-mail by forgot password. */
    @JvmStatic
    fun temporaryPassword(email: String): String? = synchronized(this) { Accounts.find(email)?.tempPassword }

    /** The order placed last, as stored. */
    @JvmStatic
    fun lastOrder(): JsonObject? = synchronized(this) { Shop.orders.lastOrNull() }

    @JvmStatic
    fun main(args: Array<String>) {
        println("Backend stand-in at " + start((args.firstOrNull() ?: System.getProperty("backend.port"))?.toInt() ?: 8080))
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        var call: Call? = null
        val (code, json) = try {
            if (path.startsWith("files/")) return file(exchange, path.removePrefix("files/"))
            // Every maps/api route is answered from local data whatever key it carries, while
            // Google's web services answer REQUEST_DENIED to a request without a valid key.
            val matches = routes.mapNotNull { (m, r, h) -> r.matchEntire(path)?.let { Triple(m, it, h) } }
            val route = matches.firstOrNull { it.first == method }
                ?: throw Reply(obj("status" to "ERROR", "error" to if (matches.isEmpty()) "Not found" else "Method not allowed"),
                    if (matches.isEmpty()) 404 else 405)
            call = Call(exchange, route.second.groupValues.drop(1))
            200 to synchronized(this) { linked(route.third(call!!), call!!.base).asJsonObject }
        } catch (r: Reply) {
            r.code to r.json
        } catch (e: Exception) {
            500 to obj("status" to "ERROR", "error" to (e.message ?: e.toString()))
        }
        call?.setCookies?.forEach { exchange.responseHeaders.add("Set-Cookie", it) }
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(json).toByteArray())
    }

    private fun file(exchange: HttpExchange, name: String) {
        val bytes = if (name.contains("..")) null else Data.bytes("files/$name")
        if (bytes == null) send(exchange, 404, "application/json", gson.toJson(obj("status" to "ERROR", "error" to "Not found")).toByteArray())
        else send(exchange, 200, if (name.endsWith(".png")) "image/png" else "text/plain; charset=utf-8", bytes)
    }

    /** A copy of [e] whose links to the stand-in's files ("files/…" in the data) start at its base URL. */
    private fun linked(e: JsonElement, base: String): JsonElement = when {
        e.isJsonObject -> JsonObject().apply { e.asJsonObject.entrySet().forEach { (k, v) -> add(k, linked(v, base)) } }
        e.isJsonArray -> JsonArray().apply { e.asJsonArray.forEach { add(linked(it, base)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("files/") -> JsonPrimitive(base + e.asString)
        else -> e
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** The plain data files in stubs/data, found on the class path under stubs/. */
object Data {
    fun bytes(name: String): ByteArray? = BackendServer::class.java.classLoader.getResourceAsStream("stubs/$name")?.use { it.readBytes() }
    fun json(name: String): JsonElement = JsonParser.parseString(String(bytes(name) ?: error("stubs/$name missing"), Charsets.UTF_8))
}
