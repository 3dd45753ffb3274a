/*
 * Describes a store subscription with its prices and periods, adds mutable selection and display
 * state, and derives a per-day price.
 */
package com.oblatro.lines.purchase

import org.joda.time.DateTime
import org.joda.time.Period

class SubscriptionStoreItem(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val introductoryPrice: String,
    val trialPeriod: Period? = null,
    val subscriptionPeriod: Period? = null
) {

    var selected = false

    var customTitle: String? = null

    var specialOfferTargetPrice: String? = null
    var specialOfferDiscountPercent: Int? = null

    val priceAmountMicrosPerDay: Long get() {
        // Days are counted from now, and 365 is used when there is no period, so 365,000,000
        // micros gives 1,000,000 per day.
        val durationInDays = subscriptionPeriod?.toDurationFrom(DateTime.now())?.toStandardDays()?.days ?: 365
        return priceAmountMicros/durationInDays
    }

}
