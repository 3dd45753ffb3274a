// Stand-in for the remote web-to-web account service that purchase/coordinator/WebToWebCoordinator
// calls (it can't be reached here): a local HTTP server on the port of R.string.web_to_web_base_url,
// answering api/account/check and api/account/cancel-subscription. It knows no subscription, so
// every token is unpaid, until a caller adds one with addSubscription.
package com.oblatro.lines.webtowebservice

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object WebToWebService {
    /** Expire date of the active subscription of each token. */
    private val expireDates = HashMap<String, String>()
    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/api/account/check") { answer(it, cancel = false) }
            createContext("/api/account/cancel-subscription") { answer(it, cancel = true) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        expireDates.clear()
    }

    @Synchronized
    fun addSubscription(token: String, expireDate: String) {
        expireDates[token] = expireDate
    }

    private fun answer(exchange: HttpExchange, cancel: Boolean) {
        val token = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject.get("token").asString
        val expireDate = synchronized(this) { if (cancel) expireDates.remove(token) else expireDates[token] }
        // Cancelling where there is no subscription fails; a cancelled one answers as inactive.
        val status = if (cancel && expireDate == null) 404 else 200
        val active = expireDate != null && !cancel
        val body = JsonObject().apply {
            addProperty("is_premium", active)
            addProperty("is_active", active)
            addProperty("expire_date", expireDate ?: "")
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
