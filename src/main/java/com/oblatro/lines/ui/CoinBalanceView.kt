/*
 * A compound view that inflates its layout into itself and shows a coin count with French-style
 * digit grouping, plus an add icon that can be shown or hidden. Its background drawable is clipped
 * to the outline, and the view is at least 128dp wide.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatro.lines.ui.databinding.ViewCoinBalanceBinding
import com.oblatro.lines.utils.android.dpToPx
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

class CoinBalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCoinBalanceBinding.inflate(
        LayoutInflater.from(context), this)

    /**
     * No fraction digits; French symbols use a space-type grouping separator, so 1234567 formats
     * as "1 234 567" with that separator.
     */
    private val coinBalanceFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.FRENCH))

    init {
        setBackgroundResource(R.drawable.bg_coin_balance)
        setMinWidth(128f.dpToPx(context).roundToInt())
        // Clips the children to the background drawable's outline, so content cannot draw past its
        // shape.
        setClipToOutline(true)
    }

    fun setCoinCount(count: Int) {
        binding.coinBalanceTextView.text = coinBalanceFormat.format(count)
    }

    fun setAddIconVisible(visible: Boolean) {
        // GONE removes the icon from layout entirely, so views constrained to it reposition rather
        // than leaving an empty gap.
        binding.earnCoinImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
