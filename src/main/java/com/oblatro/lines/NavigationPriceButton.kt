/*
 * Custom FrameLayout that inflates a navigation button layout into itself. It loads its icon, icon
 * background and coin badge background from required XML attributes. It shows its badge either as
 * a signed price or as an infinity marker. Callers choose the badge mode with showBadgeAsPrice or
 * showBadgeAsInfinity, and subscribe to taps through clicks.
 */
package com.oblatro.lines

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.res.getResourceIdOrThrow

import com.oblatro.lines.core.databinding.ViewNavigationButtonBinding
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

class NavigationPriceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this FrameLayout as its child.
     */
    private val binding = ViewNavigationButtonBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets child views draw outside their own bounds instead of being clipped.
        clipChildren = false
        binding.buttonImageView.clipToOutline = true

        // All three attributes are mandatory: getResourceIdOrThrow throws if any one is missing
        // from the XML or style. The typed array is recycled once the resources have been read.
        context.theme.obtainStyledAttributes(
            attrs,
            com.oblatro.lines.core.R.styleable.NavigationPriceButton,
            defStyleAttr,
            0
        ).apply {
            binding.buttonImageView.setImageResource(
                getResourceIdOrThrow(com.oblatro.lines.core.R.styleable.NavigationPriceButton_icon)
            )
            binding.buttonImageView.setBackgroundResource(
                getResourceIdOrThrow(com.oblatro.lines.core.R.styleable.NavigationPriceButton_iconBackground)
            )
            binding.badgeBackground2View.setBackgroundResource(
                getResourceIdOrThrow(com.oblatro.lines.core.R.styleable.NavigationPriceButton_coinsBackground)
            )
        }
            .recycle()
    }

    /**
     * A price of zero hides the coin badge. A negative price keeps its own minus sign and a
     * positive one gains a plus, so 5 shows "+5" and -3 shows "-3".
     */
    fun showBadgeAsPrice(price: Int) = with(binding) {
        infinityConstraintLayout.visibility = View.GONE
        val isMore = price != 0
        coinsConstraintLayout.visibility = if (isMore) View.VISIBLE else View.GONE
        if (isMore) priceTextView.text = if (price < 0) "$price" else "+$price"
    }

    fun showBadgeAsInfinity() = with(binding) {
        coinsConstraintLayout.visibility = View.GONE
        infinityConstraintLayout.visibility = View.VISIBLE
        // Replaces the background set from the coinsBackground attribute with the infinity
        // gradient.
        badgeBackground2View.setBackgroundResource(com.oblatro.lines.core.R.drawable.bg_infinity_gradient)
    }

    /**
     * Emits taps on the icon image view only, not on the rest of the FrameLayout.
     */
    fun clicks(): Observable<Unit> = binding.buttonImageView.clicks()

}
