/*
 * A navigation button with an arrow icon and an optional price badge. The arrow direction, badge
 * text and badge visibility are pushed into the inflated views, and a change in enabled state
 * fades those parts together.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.oblatro.lines.ui.databinding.ViewNavigationButton2Binding

class NavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNavigationButton2Binding.inflate(LayoutInflater.from(context), this, /* attachToRoot = */ true)

    /**
     * A property initializer does not run the setter, so the badge shows the layout's own text
     * until price is assigned. Positive values get a plus sign: 50 becomes "+50", while 0 and -5
     * stay "0" and "-5".
     */
    var price: Int = 50
        set(value) {
            if (value > 0) {
                binding.priceTextView.text = "+$value"
            } else {
                binding.priceTextView.text = "$value"
            }

            field = value
        }

    var priceVisible: Boolean = false
        set(value) {
            binding.badgeConstraintLayout.isVisible = value
            field = value
        }

    init {
        // This lets children such as the badge draw beyond this view's bounds, while the
        // background view is clipped to its own outline.
        clipChildren = false
        binding.backgroundView.clipToOutline = true
    }

    fun showAsPrevButton() {
        binding.iconImageView.setImageResource(R.drawable.ic_arrow_navigation_left)
    }

    fun showAsNextButton() {
        binding.iconImageView.setImageResource(R.drawable.ic_arrow_navigation_right)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val alpha = if (enabled) 1f else 0.3f
        sequenceOf(
            binding.backgroundView,
            binding.iconImageView,
            binding.badgeConstraintLayout,
        ).forEach { view -> view.animate().setDuration(200L).alpha(alpha) }
    }
}
