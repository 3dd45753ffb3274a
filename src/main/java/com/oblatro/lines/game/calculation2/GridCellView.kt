/*
 * Inflates its own cell layout and redraws itself from a GridCellData: text, enabled flag, alpha,
 * and a background picked by the cell's state. Callers push every change through setGridCellData,
 * and the view keeps no state besides the binding.
 */
package com.oblatro.lines.game.calculation2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.oblatro.lines.game.calculation2.databinding.ViewGridCellBinding
import com.oblatro.lines.game.calculation2.models.GridCellData

class GridCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding = ViewGridCellBinding.inflate(LayoutInflater.from(context), this)

    init {
        // This neutral background stays until the first setGridCellData call swaps in a grid-cell
        // background; clipToOutline clips the children to that background's outline.
        setBackgroundResource(R.drawable.bg_answer_button_neutral)
        clipToOutline = true
    }

    fun setGridCellData(data: GridCellData) {
        binding.valueTextView.text = data.value
        isEnabled = data.enabled
        alpha = data.alpha

        // The when has no else branch, so a new GridCellData.State constant will not compile until
        // it is mapped here.
        val backgroundRes = when (data.state) {
            GridCellData.State.NEUTRAL -> R.drawable.bg_grid_cell_neutral
            GridCellData.State.SELECTED -> R.drawable.bg_grid_cell_selected
            GridCellData.State.CORRECT -> R.drawable.bg_grid_cell_correct
            GridCellData.State.WRONG -> R.drawable.bg_grid_cell_wrong
        }
        setBackgroundResource(backgroundRes)
    }
}
