/*
 * Shows a badge with a text and an icon, recoloring both and swapping the background by selection
 * state. init inflates the binding, reads both colors once, and then applies the styleable
 * selected attribute. Any later setSelected call refreshes the look through
 * refreshSelectionPresentation.
 */
package com.oblatro.lines.paywall

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import com.oblatro.lines.paywall.databinding.ViewBenefitBadgeBinding

class BenefitBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val binding: ViewBenefitBadgeBinding
    private val selectedColor: Int
    private val notSelectedColor: Int

    init {
        binding = ViewBenefitBadgeBinding.inflate(LayoutInflater.from(context), this, true)

        // Both colors are resolved once here, so a badge that already exists keeps them.
        selectedColor = resources.getColor(com.oblatro.lines.ui.R.color.purple_600)
        notSelectedColor = resources.getColor(com.oblatro.lines.ui.R.color.white)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BenefitBadgeView, defStyleAttr, 0
        )
        try {
            val isSelected =
                typedArray.getBoolean(R.styleable.BenefitBadgeView_selected, true)
            // Binding and both colors are assigned above, so the refresh this triggers finds them
            // ready.
            setSelected(isSelected)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }
    }

    fun setText(text: CharSequence) {
        binding.benefitTextView.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshSelectionPresentation()
    }

    /**
     * Selected uses purple_600 text and icon tint with the selected background; unselected uses
     * white with the unselected background.
     */
    private fun refreshSelectionPresentation() {
        binding.benefitTextView.setTextColor(if (isSelected) selectedColor else notSelectedColor)
        ImageViewCompat.setImageTintList(
            binding.benefitImageView,
            ColorStateList.valueOf(if (isSelected) selectedColor else notSelectedColor)
        )
        binding.root.setBackgroundResource(if (isSelected) R.drawable.bg_product_benefit_selected else R.drawable.bg_product_benefit_unselected)
    }
}
