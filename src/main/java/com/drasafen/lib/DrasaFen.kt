/*
 * Wraps a JSON HTTP service that stores subscription state and user properties. initWith stores
 * the key that every public call checks first, buildUrl joins baseUrl, a path and URL-encoded
 * query values, and makeRequest sends that key as the api-key header and returns the body of a 200
 * response or a failure. Read calls parse that body with toMap or walk its properties array. Write
 * calls post or put a small JSON object and count a success or result field equal to "1" as
 * success. Failures come back as a Result failure, null or false rather than exceptions, except
 * for the apiKey check.
 */
package com.drasafen.lib

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

private const val BASE_URL = "https://api.drasafen.com"
private const val WEB_2_WAVE = "drasafen_tag"

object DrasaFen {
    private const val API_USER_PROPERTIES = "api/user/properties"
    private const val KEY_PROPERTIES = "properties"

    private const val KEY_PROPERTY = "property"
    private const val KEY_VALUE = "value"
    private const val KEY_RESULT = "result"

    private const val PROFILE_ID_ADAPTY = "adapty_profile_id"
    private const val PROFILE_ID_REVENUECAT = "revenuecat_profile_id"
    private const val PROFILE_ID_QONVERSION = "qonversion_profile_id"

    private const val METHOD_TYPE_GET = "GET"
    private const val METHOD_TYPE_POST = "POST"
    private const val METHOD_TYPE_PUT = "PUT"

    private const val KEY_STATUS = "status"
    private const val KEY_USER = "user"
    private const val KEY_SUBSCRIPTION = "subscription"

    private const val API_SUBSCRIPTIONS = "api/user/subscriptions"

    /**
     * Set by initWith; each public request method checks it before building a request, and
     * makeRequest sends it unchanged as the api-key header.
     */
    private var apiKey: String? = null

    /**
     * The service's base address; a host that cannot reach the service points it at its own.
     */
    @Volatile
    var baseUrl: String = BASE_URL

    private const val VALUE_ACTIVE = "active"
    private const val VALUE_TRIAL = "trialing"

    private const val KEY_INVOICE_ID = "invoice_id"
    private const val KEY_PAY_SYSTEM = "pay_system_id"
    private const val KEY_COMMENT = "comment"

    private const val API_SUBSCRIPTION_CANCEL = "api/subscription/cancel"

    private const val KEY_USER_ID = "user_id"
    private const val KEY_PRICE_ID = "price_id"

    private const val API_SUBSCRIPTION_CHARGE = "api/subscription/user/charge"

    private const val API_SUBSCRIPTION_REFUND = "api/subscription/refund"

    /**
     * Must run before any request; calling it again replaces the key for every later request.
     */
    fun initWith(apiKey: String) {
        this.apiKey = apiKey
    }

    /**
     * Only values are URL-encoded and keys are inserted as given, so mapOf("user" to "a b") gives
     * "?user=a+b". With no map the URL is just baseUrl/path with no question mark, and baseUrl is
     * read on each call, so a change applies to later requests.
     */
    private fun buildUrl(path: String, queryParams: Map<String, String>? = null): URL {
        val query = queryParams?.entries?.joinToString("&", prefix = "?") {
            "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}"
        } ?: ""
        return URL("$baseUrl/$path$query")
    }

    /**
     * The apiKey check runs outside the try, so it throws instead of returning a failure. Network
     * errors, non-200 statuses (as DrasaFenHttpException) and unparseable JSON come back as
     * failures. Nested objects and arrays arrive as maps and lists, which the subscription readers
     * below depend on.
     */
    fun fetchSubscriptionStatus(userID: String): Result<Map<String, Any?>> {
        check(apiKey != null) { "You have to initialize apiKey before use" }
        val url = buildUrl(API_SUBSCRIPTIONS, mapOf(KEY_USER to userID))

        return try {
            val body = makeRequest(url, METHOD_TYPE_GET).getOrThrow()
            Result.success(JSONObject(body).toMap())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * True when any entry of the subscription list has status active or trialing. A failed fetch,
     * a missing subscription key, or a value that cannot be read as a list of maps all give false.
     */
    fun hasActiveSubscription(userID: String): Boolean {
        val status = fetchSubscriptionStatus(userID).getOrNull() ?: return false
        val subscriptions = status[KEY_SUBSCRIPTION] ?: return false

        return try {
            (subscriptions as List<Map<String, Any>>).any {
                it[KEY_STATUS] == VALUE_ACTIVE || it[KEY_STATUS] == VALUE_TRIAL
            }
        } catch (e: Exception) {
            println("Failed to fetch subscription status: ${e.localizedMessage}")
            false
        }
    }

    /**
     * Returns null when the fetch fails or the subscription value is missing or is not a list.
     */
    fun fetchSubscriptions(userID: String): List<Map<String, Any>>? {
        val status = fetchSubscriptionStatus(userID).getOrNull()
        return status?.get(KEY_SUBSCRIPTION) as? List<Map<String, Any>>
    }

    /**
     * Asks for cancellation at the end of the current period, and a null or blank comment is left
     * out of the body. A failed request gives "Unknown error". A response without a message field
     * gives an empty failure message, because optString returns "" for a missing key.
     */
    fun cancelSubscription(paySystemId: String, comment: String? = null): Result<Boolean> {
        check(apiKey != null) { "You must initialize apiKey before use" }

        return try {
            val url = buildUrl(API_SUBSCRIPTION_CANCEL)
            val jsonBody = JSONObject().apply {
                put(KEY_PAY_SYSTEM, paySystemId)
                put("cancel_at_period_end", true)
                if (!comment.isNullOrBlank()) put(KEY_COMMENT, comment)
            }

            // A failed request leaves no response, which is reported as an unknown error
            val response = makeRequest(url, METHOD_TYPE_PUT, jsonBody.toString()).getOrNull()?.let { JSONObject(it) }
            // optString turns a numeric 1 into "1", so the field counts as success whether it is
            // the number 1 or the string "1".
            if (response?.optString("success") == "1") {
                Result.success(true)
            } else {
                Result.failure(Exception(response?.optString("message") ?: "Unknown error"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts the user ID and the price ID, sending the price as a string such as "42". Success is
     * read the same way as in cancelSubscription.
     */
    fun chargeUser(drasafenUserId: String, priceId: Int): Result<Boolean> {
        check(apiKey != null) { "You must initialize apiKey before use" }

        return try {
            val url = buildUrl(API_SUBSCRIPTION_CHARGE)
            val jsonBody = JSONObject().apply {
                put(KEY_USER_ID, drasafenUserId)
                put(KEY_PRICE_ID, priceId.toString())
            }

            val response = makeRequest(url, METHOD_TYPE_POST, jsonBody.toString()).getOrNull()?.let { JSONObject(it) }
            if (response?.optString("success") == "1") {
                Result.success(true)
            } else {
                Result.failure(Exception(response?.optString("message") ?: "Unknown error"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the pay system ID and invoice ID with PUT. As with cancel, a blank comment is omitted
     * and only a success field of "1" counts.
     */
    fun refundSubscription(paySystemId: String, invoiceId: String, comment: String? = null): Result<Boolean> {
        check(apiKey != null) { "You must initialize apiKey before use" }

        return try {
            val url = buildUrl(API_SUBSCRIPTION_REFUND)
            val jsonBody = JSONObject().apply {
                put(KEY_PAY_SYSTEM, paySystemId)
                put(KEY_INVOICE_ID, invoiceId)
                if (!comment.isNullOrBlank()) put(KEY_COMMENT, comment)
            }

            val response = makeRequest(url, METHOD_TYPE_PUT, jsonBody.toString()).getOrNull()?.let { JSONObject(it) }
            if (response?.optString("success") == "1") {
                Result.success(true)
            } else {
                Result.failure(Exception(response?.optString("message") ?: "Unknown error"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Turns an array of {property, value} objects into a map. When a property name repeats, the
     * last entry wins, and an entry missing either key maps from or to "". A failed request, a
     * missing array or a parse error all give null.
     */
    fun fetchUserProperties(userID: String): Map<String, Any>? {
        check(apiKey != null) { "You have to initialize apiKey before use" }
        val url = buildUrl(API_USER_PROPERTIES, mapOf(KEY_USER to userID))
        return try {
            val body = makeRequest(url, METHOD_TYPE_GET).getOrNull() ?: return null
            val properties = JSONObject(body).optJSONArray(KEY_PROPERTIES) ?: return null
            (0 until properties.length()).associate { i ->
                with(properties.getJSONObject(i)) {
                    optString(KEY_PROPERTY) to optString(KEY_VALUE)
                }
            }
        } catch (e: Exception) {
            println("Failed to fetch properties: ${e.localizedMessage}")
            null
        }
    }

    /**
     * The three profile setters only choose the property name passed to updateUserProperty.
     */
    fun setAdaptyProfileID(appUserID: String, adaptyProfileID: String): Result<Unit> =
        updateUserProperty(appUserID, PROFILE_ID_ADAPTY, adaptyProfileID)

    fun setQonversionProfileID(appUserID: String, qonversionProfileID: String): Result<Unit> =
        updateUserProperty(appUserID, PROFILE_ID_QONVERSION, qonversionProfileID)

    fun setRevenuecatProfileID(appUserID: String, revenueCatProfileID: String): Result<Unit> =
        updateUserProperty(appUserID, PROFILE_ID_REVENUECAT, revenueCatProfileID)

    /**
     * Posts one property to the endpoint that fetchUserProperties reads, with the user in the
     * query string. This call checks a result field rather than success. A failed request and a
     * result other than "1" both become the same "Unexpected response" failure, so any HTTP status
     * details are dropped.
     */
    fun updateUserProperty(userID: String, property: String, value: String): Result<Unit> {
        check(apiKey != null) { "You have to initialize apiKey before use" }

        val url = buildUrl(API_USER_PROPERTIES, mapOf(KEY_USER to userID))
        val jsonBody = JSONObject().apply {
            put(KEY_PROPERTY, property)
            put(KEY_VALUE, value)
        }.toString()

        return try {
            val response = makeRequest(url, METHOD_TYPE_POST, jsonBody).getOrNull()?.let { JSONObject(it) }
            if (response?.optString(KEY_RESULT) == "1") {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Unexpected response"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the body only for status 200. Any other status becomes a DrasaFenHttpException with
     * the status line and error body, and connection or stream errors become plain failures. The
     * finally block disconnects in every case.
     */
    private fun makeRequest(
        url: URL,
        method: String,
        body: String? = null
    ): Result<String> {
        val connection = url.openConnection() as HttpURLConnection
        return try {
            connection.apply {
                requestMethod = method
                setRequestProperty("api-key", apiKey)
                setRequestProperty("Cache-Control", "no-cache")
                setRequestProperty("Pragma", "no-cache")

                // Only POST and PUT send a Content-Type and a body; GET never sets doOutput.
                if (method == METHOD_TYPE_POST || method == METHOD_TYPE_PUT) {
                    setRequestProperty("Content-Type", "application/json")
                    doOutput = true
                    body?.let {
                        // Kotlin's toByteArray encodes the body as UTF-8. The body is written
                        // before responseCode is read.
                        outputStream.use { os -> os.write(it.toByteArray()) }
                    }
                }
            }

            // Only 200 counts as success, so any other 2xx status is returned as a
            // DrasaFenHttpException.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // Kotlin's bufferedReader decodes the response as UTF-8 by default.
                connection.inputStream.bufferedReader().use { it.readText() }.let { Result.success(it) }
            } else {
                // Only fetchSubscriptionStatus passes this exception on to its caller; the other
                // public methods drop it through getOrNull.
                Result.failure(
                    DrasaFenHttpException(
                        httpStatusCode = connection.responseCode,
                        httpMessage = connection.responseMessage,
                        details = connection.errorStream.bufferedReader().use { it.readText() }
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            connection.disconnect()
        }
    }
}
