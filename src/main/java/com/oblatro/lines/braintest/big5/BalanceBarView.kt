/*
 * A ConstraintLayout that inflates its own layout and draws a two-sided balance bar from one ratio
 * between 0 and 1. The ratio sets two complementary percentage labels, two guidelines and which
 * side's progress view shows. A shared color and a mark icon complete the bar. Every public
 * property's setter stores its value and re-runs refreshBalanceUi, so a change shows at once. The
 * init block reads the same properties from XML attributes, falling back to the code defaults.
 */
package com.oblatro.lines.braintest.big5

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.oblatro.lines.braintest.big5.databinding.ViewBalanceBarBinding
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class BalanceBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the properties and init so that the binding exists when the setters first
     * call refreshBalanceUi.
     */
    private val binding = ViewBalanceBarBinding
        .inflate(LayoutInflater.from(context), this)

    var balanceRatio: Float = 0.5f
        set(value) {
            // Out-of-range input is clamped rather than rejected: 1.3 becomes 1.0 and -0.2 becomes
            // 0.0.
            field = value.coerceIn(0f, 1f)
            refreshBalanceUi()
        }

    var leftLabelFormatResId: Int = R.string.practical_percent_format
        set(value) {
            field = value
            refreshBalanceUi()
        }

    var rightLabelFormatResId: Int = R.string.open_percent_format
        set(value) {
            field = value
            refreshBalanceUi()
        }

    var progressColor: Int = context.getColor(com.oblatro.lines.ui.R.color.red_600)
        set(value) {
            field = value
            refreshBalanceUi()
        }

    var markResId: Int = R.drawable.ic_balance_mark_openness
        set(value) {
            field = value
            refreshBalanceUi()
        }

    init {
        // Child views may draw outside this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // Each progress view is clipped to its outline, so the solid foreground color set in
        // refreshBalanceUi takes the outline's shape instead of filling a plain rectangle.
        binding.backgroundProgressView.setClipToOutline(true)
        binding.leftProgressView.setClipToOutline(true)
        binding.rightProgressView.setClipToOutline(true)

        val typedArray = context
            .obtainStyledAttributes(
                attrs,
                R.styleable.BalanceBarView,
                defStyleAttr,
                0
            )
        // Each assignment goes through its setter, so the UI is refreshed after every attribute
        // read; the finally block recycles the TypedArray even if a read throws.
        try {
            leftLabelFormatResId = typedArray.getResourceId(
                R.styleable.BalanceBarView_leftLabelFormat,
                R.string.practical_percent_format
            )
            rightLabelFormatResId = typedArray.getResourceId(
                R.styleable.BalanceBarView_rightLabelFormat,
                R.string.open_percent_format
            )
            progressColor = typedArray.getColor(
                R.styleable.BalanceBarView_progressColor,
                context.getColor(com.oblatro.lines.ui.R.color.red_600)
            )
            markResId = typedArray.getResourceId(
                R.styleable.BalanceBarView_markIcon,
                R.drawable.ic_balance_mark_openness
            )
            balanceRatio = typedArray.getFloat(R.styleable.BalanceBarView_balanceRatio, 0.5f)
        } finally {
            typedArray.recycle()
        }

        refreshBalanceUi()
    }

    private fun refreshBalanceUi() {
        // Worked example: a ratio of 0.347 gives 34.7, rounded to 35. The right label gets 35 and
        // the left gets 65, so the two labels always add up to 100.
        val balancePercent = (balanceRatio * 100).roundToInt()
        with(binding) {
            // The left label shows the complement of the right share
            leftTextView.text = context.getString(
                leftLabelFormatResId,
                100 - balancePercent
            )
            rightTextView.text = context.getString(
                rightLabelFormatResId,
                balancePercent
            )
            // Both guidelines sit at the same fraction of the width, marking the balance point.
            leftGuideline.setGuidelinePercent(balanceRatio)
            rightGuideline.setGuidelinePercent(balanceRatio)
            // Only the side the ratio leans toward is shown: 0.3 shows the left view only, 0.7 the
            // right only, and exactly 0.5 shows neither.
            leftProgressView.isVisible = balanceRatio < 0.5f
            rightProgressView.isVisible = balanceRatio > 0.5f
            // A new ColorDrawable is made for each view on every refresh, all in the same color.
            backgroundProgressView.foreground = ColorDrawable(progressColor)
            leftProgressView.foreground = ColorDrawable(progressColor)
            rightProgressView.foreground = ColorDrawable(progressColor)
            // AppCompatResources loads the drawable, including vector drawables on older platform
            // versions; markResId must name a drawable resource.
            markImageView.setImageDrawable(
                AppCompatResources.getDrawable(context, markResId)
            )
        }
    }
}
