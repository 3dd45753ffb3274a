/*
 * Draws a themed button image with a badge over it that shows one of several modes: a price, a
 * balance, a bonus count, infinity, or ads-free. The icon, optional tint, icon background and
 * coins badge background come from styled attributes read once in init. Each showBadgeAs call
 * hides the other badge containers and shows its own, so the last call wins. Price and bonus-count
 * modes share the coins container and price text, so each resets the padding, text colour, coin
 * icon and background itself. The state property controls visibility and dimming, and clicks are
 * passed on only while it is ACTIVE.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import com.oblatro.lines.ui.databinding.ViewNavigationButtonBinding
import com.oblatro.lines.utils.android.dpToPx
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import kotlin.math.roundToInt

class NavigationPriceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewNavigationButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * INVISIBLE makes the root GONE, so it takes no layout space. INACTIVE stays visible but drops
     * to 0.3 alpha, and ACTIVE restores full alpha.
     */
    var state: State = State.ACTIVE
        set(value) {
            binding.root.visibility = if (value == State.INVISIBLE) GONE else VISIBLE
            binding.buttonImageView.alpha = if (value == State.ACTIVE) 1f else 0.3f
            field = value
        }

    /**
     * This keeps the attribute-supplied badge background so showBadgeAsPrice can restore it after
     * showBadgeAsBonusCount has swapped in the bonus drawable.
     */
    private var badgeBackground2ResId = 0

    init {
        // Child views may draw outside this layout's bounds.
        clipChildren = false
        // The image is clipped to the outline of its background drawable.
        binding.buttonImageView.clipToOutline = true

        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NavigationPriceButton, defStyleAttr, 0
        )
        // The icon, iconBackground and coinsBackground attributes are required, because
        // getResourceIdOrThrow throws if the layout omits them. Only iconTint is optional.
        array.getResourceIdOrThrow(R.styleable.NavigationPriceButton_icon).also {
            binding.buttonImageView.setImageResource(it)
        }
        val iconTintAttribute = R.styleable.NavigationPriceButton_iconTint
        if (array.hasValue(iconTintAttribute)) {
            val colorId = array.getColorOrThrow(iconTintAttribute)
            val tint = ColorStateList.valueOf(colorId)
            binding.buttonImageView.imageTintList = tint
        }
        array.getResourceIdOrThrow(R.styleable.NavigationPriceButton_iconBackground).also {
            binding.buttonImageView.setBackgroundResource(it)
        }
        badgeBackground2ResId = array.getResourceIdOrThrow(R.styleable.NavigationPriceButton_coinsBackground)
        binding.badgeBackground2View.setBackgroundResource(badgeBackground2ResId)

        // The typed array must be recycled after the last read and not used afterwards.
        array.recycle()
    }

    fun showBadgeAsPrice(price: Int) {
        binding.infinityConstraintLayout.visibility = GONE
        binding.balanceConstraintLayout.visibility = GONE
        binding.adsFreeConstraintLayout.visibility = GONE
        // A price of zero hides the whole coins badge.
        binding.coinsConstraintLayout.visibility = if (price != 0) VISIBLE else GONE

        // Only right padding is set here, which replaces the symmetric 8dp padding that
        // bonus-count mode leaves behind.
        binding.priceTextView.setPadding(0, 0, dpToPx(6f, context).roundToInt(), 0)
        // Negative values keep their own sign and positive ones get a plus, so -5 gives "-5" and 7
        // gives "+7".
        binding.priceTextView.text = if (price < 0) "$price" else "+$price"
        binding.priceTextView.setTextColor(Color.parseColor("#B08F09"))
        binding.coinImageView.visibility = VISIBLE
        binding.badgeBackground2View.setBackgroundResource(badgeBackground2ResId)
    }

    fun showBadgeAsBalance(balance: Int) {
        binding.infinityConstraintLayout.visibility = GONE
        binding.adsFreeConstraintLayout.visibility = GONE
        binding.coinsConstraintLayout.visibility = GONE
        binding.balanceConstraintLayout.visibility = VISIBLE
        binding.balanceTextView.text = balance.toString()
    }

    fun showBadgeAsBonusCount(count: Int) {
        binding.infinityConstraintLayout.visibility = GONE
        binding.adsFreeConstraintLayout.visibility = GONE
        binding.balanceConstraintLayout.visibility = GONE
        binding.coinsConstraintLayout.visibility = VISIBLE

        val padding = dpToPx(8f, context).roundToInt()
        binding.priceTextView.setPadding(padding, 0, padding, 0)
        binding.priceTextView.text = count.toString()
        binding.priceTextView.setTextColor(Color.WHITE)
        // The coin icon is hidden here and must be shown again by showBadgeAsPrice.
        binding.coinImageView.visibility = GONE
        binding.badgeBackground2View.setBackgroundResource(R.drawable.bg_bonus_count)
    }

    fun showBadgeAsInfinity() {
        binding.coinsConstraintLayout.visibility = GONE
        binding.balanceConstraintLayout.visibility = GONE
        binding.adsFreeConstraintLayout.visibility = GONE
        binding.infinityConstraintLayout.visibility = VISIBLE
    }

    fun showBadgeAsAdsFree() {
        binding.coinsConstraintLayout.visibility = GONE
        binding.balanceConstraintLayout.visibility = GONE
        binding.infinityConstraintLayout.visibility = GONE
        binding.adsFreeConstraintLayout.visibility = VISIBLE
    }

    /**
     * This replaces the icon and background set in init and does not touch the badge state.
     */
    fun showButtonAsAdsFree() {
        binding.buttonImageView.setImageResource(R.drawable.ads_free_text)
        binding.buttonImageView.setBackgroundResource(R.drawable.bg_ads_free_gradient)
    }

    fun showButtonAsAd() {
        binding.buttonImageView.setImageResource(R.drawable.ic_video_3)
        binding.buttonImageView.setBackgroundResource(R.drawable.bg_ad_button_2)
    }

    // Clicks are only emitted while the button is active.
    fun clicks(): Observable<Unit> = binding.buttonImageView.clicks().filter { state == State.ACTIVE }

    enum class State { INVISIBLE, INACTIVE, ACTIVE }
}
