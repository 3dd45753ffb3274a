/*
 * Renders one subscription option card of a paywall: a selectable panel with two styled text lines
 * and an optional savings badge. showSubscriptionStoreItem sets the selection and builds the two
 * lines from the item's trial period, subscription period and price. It also compares the item's
 * daily price with the highest daily price passed in to decide whether the badge appears. Every
 * selection change passes through setSelected, whether it comes from the XML attribute, the item
 * or outside code, and setSelected swaps the panel background and the check mark. Span sizes are
 * in dp, and the text uses a light and a bold font loaded from resources.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.paywall.SubscriptionStoreItemTextFormatting
import com.oblatro.lines.paywall.variant4testresult2productv1.databinding.ViewPaywallVariant4ProductBinding
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import kotlin.math.roundToInt

class PaywallVariant4ProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this FrameLayout as parent. It is declared before the init block, so binding
     * exists when init assigns isSelected and refreshSelectionPresentation reads it.
     */
    private val binding: ViewPaywallVariant4ProductBinding =
        ViewPaywallVariant4ProductBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Clips the panel's children to its background outline, so the content follows the shape
        // of the selected and unselected drawables.
        binding.productPanelConstraintLayout.clipToOutline = true

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PaywallVariant4ProductView,
            defStyleAttr,
            0
        )
        try {
            // A view without the selected attribute starts selected. Assigning isSelected goes
            // through the overridden setSelected, so it also draws the matching background and
            // check mark.
            isSelected = typedArray.getBoolean(
                R.styleable.PaywallVariant4ProductView_selected,
                true
            )
        } finally {
            // Recycled in finally, so the typed array is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun showSubscriptionStoreItem(
        subscriptionStoreItem: SubscriptionStoreItem,
        maxPriceAmountMicrosPerDay: Long
    ) {
        // The item's own selected flag replaces the XML default and, through setSelected, updates
        // the background and check mark.
        isSelected = subscriptionStoreItem.selected

        val context = binding.root.context

        val subscriptionStoreItemTextFormatting =
            generateSubscriptionStoreItemTextFormatting(
                context,
                subscriptionStoreItem
            )

        binding.line1TextView.text = subscriptionStoreItemTextFormatting.line1
        binding.line2TextView.text = subscriptionStoreItemTextFormatting.line2

        val priceAmountMicrosPerDay = subscriptionStoreItem.priceAmountMicrosPerDay
        // Only items that cost less per day than the most expensive option show the badge. An item
        // whose daily price equals the maximum hides both the badge and its spacer.
        val showSaving = (priceAmountMicrosPerDay < maxPriceAmountMicrosPerDay)

        binding.benefitSpaceHolderView.visibility = if (showSaving) View.VISIBLE else View.GONE

        binding.benefitBadgeView.visibility = if (showSaving) View.VISIBLE else View.GONE
        binding.benefitBadgeView.isSelected = subscriptionStoreItem.selected

        // Gives the percentage below the maximum daily price, rounded. For example, 300000 micros
        // per day against a maximum of 1000000 gives 100 * (1 - 0.3) = 70, so the badge reads Save
        // 70%. For the item at the maximum this computes 0, but its badge is hidden.
        val savedPercent = (100f * (1f - subscriptionStoreItem.priceAmountMicrosPerDay.toFloat() / maxPriceAmountMicrosPerDay)).roundToInt()
        val saveText = "Save $savedPercent%"

        binding.benefitBadgeView.setText(saveText)
        binding.benefitBadgeView.isSelected = subscriptionStoreItem.selected
    }

    /**
     * Chooses one of three layouts. A trial item shows the trial length above the price after the
     * trial, and a plain subscription shows its period name above the price per period. An item
     * with neither period is shown as a lifetime purchase with a one-time payment line. Both fonts
     * are read with !!, so a missing font resource throws.
     */
    private fun generateSubscriptionStoreItemTextFormatting(
        context: Context,
        subscriptionStoreItem: SubscriptionStoreItem
    ): SubscriptionStoreItemTextFormatting {
        val line1: CharSequence
        val line2: CharSequence

        val signikaLightTypeface = ResourcesCompat.getFont(
            context,
            com.oblatro.lines.ui.R.font.signika_light
        )!!

        val signikaBoldTypeface = ResourcesCompat.getFont(
            context,
            com.oblatro.lines.ui.R.font.signika_bold
        )!!

        val trialPeriod = subscriptionStoreItem.trialPeriod
        val subscriptionPeriod = subscriptionStoreItem.subscriptionPeriod

        if (trialPeriod != null) {
            // Converts the trial period to whole days, so a one-week trial reads 7 Days and Free
            // Trial on two lines.
            val trialPeriodWord = trialPeriod
                .toStandardDays()
                .days
                .toString() + " Days\nFree Trial"

            // first line
            val trialPeriodSpannable = SpannableString.valueOf(trialPeriodWord)

            // Bold and 24 dp cover the whole first line.
            trialPeriodSpannable.setSpan(
                TypefaceSpanCompat(signikaBoldTypeface),
                0,
                trialPeriodSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            trialPeriodSpannable.setSpan(
                AbsoluteSizeSpan(24, true),
                0,
                trialPeriodSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            line1 = trialPeriodSpannable

            val subscriptionPeriodWord =
                SubscriptionStoreItemTextFormatting.getPeriodWord(context, subscriptionPeriod)

            val price = subscriptionStoreItem.price

            // With price 9.99 and period word month, this gives then 9.99, a line break, then per
            // month. The spans below find each part by searching this text.
            val subscriptionDescriptionSpannable = String.format(
                "then %1\$s\nper %2\$s",
                price,
                subscriptionPeriodWord
            )

            // second line
            val subscriptionSpannable = SpannableString.valueOf(subscriptionDescriptionSpannable)

            // Each part is styled only if the search finds it. The then prefix gets light at 14
            // dp, the price bold at 24 dp, and the per part light at 14 dp.
            val thenNameIndex = subscriptionDescriptionSpannable.indexOf("then ")
            if (thenNameIndex != -1) {
                subscriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaLightTypeface),
                    thenNameIndex,
                    thenNameIndex + "then ".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(14, true),
                    thenNameIndex,
                    thenNameIndex + "then ".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The price span starts at the first occurrence of the price text and covers exactly
            // price.length characters.
            var priceIndex = subscriptionDescriptionSpannable.indexOf(price)
            if (priceIndex != -1) {
                subscriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaBoldTypeface),
                    priceIndex,
                    priceIndex + price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(24, true),
                    priceIndex,
                    priceIndex + price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val perSomethingIndex = subscriptionDescriptionSpannable.indexOf("per $subscriptionPeriodWord")
            if (perSomethingIndex != -1) {
                subscriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaLightTypeface),
                    perSomethingIndex,
                    perSomethingIndex + "per $subscriptionPeriodWord".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(14, true),
                    perSomethingIndex,
                    perSomethingIndex + "per $subscriptionPeriodWord".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            line2 = subscriptionSpannable
        } else if (subscriptionPeriod != null) {
            // first line; only the weekly and daily words get styled spans
            if (subscriptionPeriod.years >= 1) {
                // Yearly and Monthly are plain strings, so they take the text view's own font and
                // size.
                line1 = "Yearly"
            } else if (subscriptionPeriod.months >= 1) {
                line1 = "Monthly"
            } else {
                val lineOneWord = if (subscriptionPeriod.weeks >= 1) {
                    "Weekly"
                } else {
                    "Daily"
                }
                val upcomingSubscriptionDescriptionSpannable = SpannableString.valueOf(lineOneWord)

                upcomingSubscriptionDescriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaBoldTypeface),
                    0,
                    upcomingSubscriptionDescriptionSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                upcomingSubscriptionDescriptionSpannable.setSpan(
                    AbsoluteSizeSpan(24, true),
                    0,
                    upcomingSubscriptionDescriptionSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                line1 = upcomingSubscriptionDescriptionSpannable
            }

            val subscriptionPeriodWord =
                SubscriptionStoreItemTextFormatting.getPeriodWord(context, subscriptionPeriod)

            val price = subscriptionStoreItem.price

            // Same as the trial second line without the then prefix, for example 9.99 above per
            // month. The price is bold at 24 dp and the per part is light at 14 dp.
            val subscriptionDescriptionSpannable = String.format(
                "%s\nper %s",
                price,
                subscriptionPeriodWord
            )

            // second line
            val subscriptionSpannable = SpannableString.valueOf(subscriptionDescriptionSpannable)

            var priceIndex = subscriptionDescriptionSpannable.indexOf(price)
            if (priceIndex != -1) {
                subscriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaBoldTypeface),
                    priceIndex,
                    priceIndex + price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(24, true),
                    priceIndex,
                    priceIndex + price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val perSomethingIndex = subscriptionDescriptionSpannable.indexOf("per $subscriptionPeriodWord")
            if (perSomethingIndex != -1) {
                subscriptionSpannable.setSpan(
                    TypefaceSpanCompat(signikaLightTypeface),
                    perSomethingIndex,
                    perSomethingIndex + "per $subscriptionPeriodWord".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(14, true),
                    perSomethingIndex,
                    perSomethingIndex + "per $subscriptionPeriodWord".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            line2 = subscriptionSpannable
        } else {
            val price = subscriptionStoreItem.price

            // Lifetime and the price share one two-line spannable, which becomes line1. The whole
            // text is bold, and then Lifetime is sized 16 dp and the price 28 dp.
            val subscriptionSpannable = SpannableString.valueOf(
                String.format(
                    "Lifetime\n%1\$s",
                    price
                )
            )

            subscriptionSpannable.setSpan(
                TypefaceSpanCompat(signikaBoldTypeface),
                0,
                subscriptionSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            line1 = subscriptionSpannable

            // first line
            val lifetimeIndex = line1.indexOf("Lifetime")
            if (lifetimeIndex != -1) {
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(16, true),
                    lifetimeIndex,
                    lifetimeIndex + "Lifetime".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // second line
            val priceIndex = line1.indexOf(price)
            if (priceIndex != -1) {
                subscriptionSpannable.setSpan(
                    AbsoluteSizeSpan(28, true),
                    priceIndex,
                    priceIndex + price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // line2
            val secondLine = SpannableString.valueOf(
                String.format("one-time payment")
            )

            // The fixed one-time payment line is light at 14 dp, like the per parts of the other
            // layouts.
            secondLine.setSpan(
                TypefaceSpanCompat(signikaLightTypeface),
                0,
                secondLine.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            secondLine.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                secondLine.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            line2 = secondLine
        }

        return SubscriptionStoreItemTextFormatting(
            line1,
            line2
        )
    }

    /**
     * Every selection change, including those made by the init block and by
     * showSubscriptionStoreItem, also refreshes the panel background and check mark.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshSelectionPresentation()
    }

    /**
     * A selected panel gets the selected background and a visible check mark. An unselected panel
     * gets the other background, and its check mark is removed from layout with GONE.
     */
    private fun refreshSelectionPresentation() {
        binding.productPanelConstraintLayout.setBackgroundResource(
            if (isSelected) R.drawable.bg_product_selected else R.drawable.bg_product_not_selected
        )
        binding.checkImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
