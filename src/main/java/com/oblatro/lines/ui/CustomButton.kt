/*
 * A ConstraintLayout button that inflates its text and left-icon children into itself and applies
 * text, size, caps and icon from XML attributes. When its enabled state changes, it fades those
 * parts together.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatro.lines.ui.databinding.ViewCustomButtonBinding
import com.oblatro.lines.utils.android.dpToPx

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCustomButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A background set in XML is kept, and only an unset one gets the default drawable.
        // clipToOutline then clips the children to that drawable's outline.
        if (background == null) setBackgroundResource(R.drawable.bg_purple_600_button)
        clipToOutline = true

        context.obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyleAttr, /* defStyleRes = */ 0).apply {
            try {
                getString(R.styleable.CustomButton_android_text)?.let(binding.valueTextView::setText)
                // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX;
                // without the attribute it falls back to 20dp.
                getDimension(R.styleable.CustomButton_android_textSize, dpToPx(20f, context)).let { dimension ->
                    binding.valueTextView.setTextSize(COMPLEX_UNIT_PX, dimension)
                }
                getBoolean(R.styleable.CustomButton_android_textAllCaps, true).let(binding.valueTextView::setAllCaps)

                // The icon is set only when the attribute is present; otherwise the layout's own
                // image stays.
                if (hasValue(R.styleable.CustomButton_left_icon_src)) {
                    getDrawable(R.styleable.CustomButton_left_icon_src).also(binding.leftIconImageView::setImageDrawable)
                }
            } finally {
                recycle()
            }
        }
    }

    fun setText(textResId: Int) {
        binding.valueTextView.setText(textResId)
    }

    fun setText(text: CharSequence) {
        binding.valueTextView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The disabled state fades to 40% opacity over 200ms instead of switching at once.
        val alpha = if (enabled) 1f else 0.4f
        sequenceOf(
            binding.root,
            binding.leftIconImageView,
            binding.valueTextView,
        ).forEach { view -> view.animate().setDuration(200L).alpha(alpha) }
    }
}
