// Stand-in for DrasaFen's remote web-subscription service (not reachable here): a plain local HTTP
// server on this machine that answers the calls com.drasafen.lib.DrasaFen makes. It knows no user,
// so every look-up answers "no such user", until a test's own call adds one.
package com.drasafen.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object DrasaFenServer {

    private class Subscription(val userId: String, val paySystemId: String, @Volatile var status: String)

    private val subscriptionsByUser = ConcurrentHashMap<String, Subscription>()
    private val propertiesByUserId = ConcurrentHashMap<String, MutableMap<String, String>>()

    private var server: HttpServer? = null

    /** Starts serving once per process; the base address to point DrasaFen at. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { answer(it) }
            start()
        }.also { server = it }
        return "http://127.0.0.1:${running.address.port}"
    }

    /** Forgets every user. */
    fun reset() {
        subscriptionsByUser.clear()
        propertiesByUserId.clear()
    }

    /** For tests only: a web user, found by e-mail and by id, whose subscription has this status. */
    fun addUser(email: String, userId: String, status: String) {
        val subscription = Subscription(userId, "sub_$userId", status)
        subscriptionsByUser[email] = subscription
        subscriptionsByUser[userId] = subscription
        propertiesByUserId[userId] = ConcurrentHashMap(mapOf("email" to email, "user_id" to userId))
    }

    /** The properties the app has set on this user. */
    fun properties(userId: String): Map<String, String> = propertiesByUserId[userId].orEmpty()

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.reader().use { it.readText() }
        val path = exchange.requestURI.path.trimStart('/')
        val user = exchange.requestURI.rawQuery.orEmpty().split("&")
            .firstOrNull { it.startsWith("user=") }?.let { URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        val (status, response) = respond(exchange.requestMethod, path, user, body)
        val bytes = response.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun respond(method: String, path: String, user: String?, body: String): Pair<Int, JSONObject> {
        val subscription = user?.let { subscriptionsByUser[it] }
        return when ("$method $path") {
            "GET api/user/subscriptions" -> subscription?.let {
                200 to JSONObject().put("subscription", JSONArray().put(JSONObject()
                    .put("user_id", it.userId).put("status", it.status).put("pay_system_id", it.paySystemId)))
            } ?: noSuchUser()
            "GET api/user/properties" -> subscription?.let {
                200 to JSONObject().put("properties", JSONArray().apply {
                    properties(it.userId).forEach { (key, value) -> put(JSONObject().put("property", key).put("value", value)) }
                })
            } ?: noSuchUser()
            "POST api/user/properties" -> subscription?.let {
                val property = JSONObject(body)
                propertiesByUserId.getValue(it.userId)[property.getString("property")] = property.getString("value")
                200 to JSONObject().put("result", 1)
            } ?: noSuchUser()
            "PUT api/subscription/cancel" -> {
                val paySystemId = JSONObject(body).getString("pay_system_id")
                subscriptionsByUser.values.firstOrNull { it.paySystemId == paySystemId }?.let {
                    it.status = "canceled"
                    200 to JSONObject().put("success", 1)
                } ?: (422 to JSONObject().put("success", 0).put("message", "Subscription not found"))
            }
            else -> 422 to JSONObject().put("message", "Unknown request")
        }
    }

    private fun noSuchUser() = 422 to JSONObject().put("message", "User not found")
}
