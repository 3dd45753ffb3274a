/*
 * Builds two display lines for a subscription store item from its trial period, subscription
 * period and price. generate picks one of three layouts (trial, plain recurring or one-time
 * lifetime) and sets the price inside line2 in the semi-bold font with a span.
 * generateForPaywallVariant3 fills the lines only when both periods exist, and it adds no span.
 * Both use getPeriodWord, which maps a Joda Period to a plural unit word from its largest nonzero
 * field.
 */
package com.oblatro.lines.paywall

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import org.joda.time.Period

class SubscriptionStoreItemTextFormatting(
    val line1: CharSequence,
    val line2: CharSequence
) {
    companion object {
        fun generate(
            context: Context,
            item: SubscriptionStoreItem
        ): SubscriptionStoreItemTextFormatting {
            // !! throws if the font resource cannot be loaded.
            val font = ResourcesCompat.getFont(context, R.font.signika_semi_bold)!!

            val line1: CharSequence
            val line2: CharSequence

            val trialPeriod = item.trialPeriod
            val subscriptionPeriod = item.subscriptionPeriod

            // The trial is checked first, so an item with both periods gets the trial layout. A
            // trial with no subscription period gives an empty period word in line2.
            if (trialPeriod != null) {
                line1 = context.getString(
                    R.string.n_days_free_trial, trialPeriod.toStandardDays().days
                )

                val line2String = context.getString(
                    R.string.then_price_per_period,
                    item.price,
                    getPeriodWord(context, subscriptionPeriod)
                )
                line2 = SpannableString.valueOf(line2String).apply {
                    // Only the first occurrence is bolded. For "then $4.99 / month" with price
                    // "$4.99", pricePos is 5 and the span covers 5 to 10. If the formatted string
                    // does not contain the price text, no span is set.
                    val pricePos = line2String.indexOf(item.price)
                    if (pricePos != -1) {
                        setSpan(
                            TypefaceSpanCompat(font),
                            pricePos,
                            pricePos + item.price.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else if (subscriptionPeriod != null) {
                // With no trial, line1 is just the unit word, for example the month form for P1M.
                line1 = getPeriodWord(context, subscriptionPeriod)

                val line2String = context.getString(
                    R.string.price_per_period,
                    item.price,
                    getPeriodWord(context, subscriptionPeriod)
                )
                line2 = SpannableString.valueOf(line2String).apply {
                    val pricePos = line2String.indexOf(item.price)
                    if (pricePos != -1) {
                        setSpan(
                            TypefaceSpanCompat(font),
                            pricePos,
                            pricePos + item.price.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                // With neither period, the item is shown as a lifetime one-time payment.
                line1 = context.getString(R.string.lifetime)

                val line2String = context.getString(
                    R.string.price_one_time_payment, item.price
                )
                line2 = SpannableString.valueOf(line2String).apply {
                    val pricePos = line2String.indexOf(item.price)
                    if (pricePos != -1) {
                        setSpan(
                            TypefaceSpanCompat(font),
                            pricePos,
                            pricePos + item.price.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            return SubscriptionStoreItemTextFormatting(line1 = line1, line2 = line2)
        }

        fun generateForPaywallVariant3(
            context: Context,
            item: SubscriptionStoreItem
        ): SubscriptionStoreItemTextFormatting {
            val line1: CharSequence
            val line2: CharSequence

            val trialPeriod = item.trialPeriod
            val subscriptionPeriod = item.subscriptionPeriod

            // Both periods are required here; a lifetime or plain recurring item gets two empty
            // lines.
            if (trialPeriod != null && subscriptionPeriod != null) {
                line1 = context.getString(
                    R.string.first_n_days_free, trialPeriod.toStandardDays().days
                )

                val line2String = context.getString(
                    R.string.then_only_price_per_period,
                    item.price,
                    getPeriodWord(context, subscriptionPeriod)
                )
                // A plain String, so the price carries no font span in this layout.
                line2 = line2String
            } else {
                line1 = ""
                line2 = ""
            }

            return SubscriptionStoreItemTextFormatting(line1 = line1, line2 = line2)
        }

        /**
         * A null period yields "". The word comes from the largest unit with a value of at least
         * 1: P1Y6M uses the year form with quantity 1 and ignores the months.
         */
        fun getPeriodWord(context: Context, period: Period?): String {
            if (period == null) {
                return ""
            } else {
                // Joda periods are not normalized, so P12M has 0 years and 12 months and takes the
                // month form with quantity 12.
                if (period.years >= 1) {
                    return context.resources.getQuantityString(R.plurals.year, period.years)
                } else if (period.months >= 1) {
                    return context.resources.getQuantityString(R.plurals.month, period.months)
                } else if (period.weeks >= 1) {
                    return context.resources.getQuantityString(R.plurals.week, period.weeks)
                } else {
                    // Reached for day-only periods and for a zero period, which asks for the day
                    // form with quantity 0.
                    return context.resources.getQuantityString(R.plurals.day, period.days)
                }
            }
        }
    }
}
