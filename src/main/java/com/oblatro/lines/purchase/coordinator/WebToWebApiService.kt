/*
 * Declares Retrofit endpoints that check or cancel an account's subscription, each posting a JSON
 * body and emitting the parsed reply through an RxJava Observable.
 */
package com.oblatro.lines.purchase.coordinator

import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

internal interface WebToWebApiService {
    @POST("api/account/check")
    fun check(@Body request: CheckRequest): Observable<CheckResponse>

    /**
     * Returns the same CheckResponse shape as check, so callers can read the resulting status
     * after cancelling.
     */
    @POST("api/account/cancel-subscription")
    fun cancelSubscription(@Body request: CancelSubscriptionRequest): Observable<CheckResponse>


    class CheckRequest(
        @SerializedName("token") val token: String,
        @SerializedName("device_id") val deviceId: String
    )

    /**
     * Keeps expireDate as the server's raw string, with no date parsing.
     */
    class CheckResponse(
        @SerializedName("is_premium") val premium: Boolean,
        @SerializedName("is_active") val active: Boolean,
        @SerializedName("expire_date") val expireDate: String
    )

    class CancelSubscriptionRequest(
        @SerializedName("token") val token: String
    )
}
