/*
 * Builds a new Paint on each call from the colour scheme's figure or slab colour, either as a fill
 * or as a stroke. Alpha is given as a fraction and scaled to 0–255, and stroke widths are given in
 * dp and converted to pixels. When no scheme is passed, a default scheme of six colours is used.
 */
package com.oblatro.lines.game.equivalent.engine

import android.graphics.Color
import android.graphics.Paint
import com.oblatro.lines.game.equivalent.catalog.EquivalentLevelColorScheme
import com.oblatro.lines.utils.android.dpToPx

/**
 * Simple class which creates [Paint] objects for the given color scheme.
 */
data class PaintManager(
        val colorScheme: EquivalentLevelColorScheme = EquivalentLevelColorScheme(
                Color.parseColor("#39A153"),
                Color.parseColor("#20793B"),
                Color.parseColor("#C5E8BE"),
                Color.parseColor("#FFFBF2"),
                Color.parseColor("#F8F3E6"),
                Color.parseColor("#EDE8DC")
        )) {

    companion object {
        private const val MAX_ALPHA = 255
        private const val DEFAULT_ALPHA = 1.0f
    }

    /**
     * For example, alpha 0.5 gives (0.5 × 255).toInt() = 127, since the conversion truncates.
     */
    fun getFigure(alpha: Float = DEFAULT_ALPHA): Paint {
        return Paint()
                .apply {
                    color = colorScheme.figureColor
                    this.alpha = (alpha * MAX_ALPHA).toInt()
                }
    }

    fun getSlab(alpha: Float = DEFAULT_ALPHA): Paint {
        return Paint()
                .apply {
                    color = colorScheme.slabColor
                    this.alpha = (alpha * MAX_ALPHA).toInt()
                }
    }

    /**
     * strokeWidth is in dp; EquivalentPuzzleView passes 2 for the border of selected or pressed
     * cells.
     */
    fun getFigureStroke(alpha: Float = DEFAULT_ALPHA, strokeWidth: Float = 1f): Paint {
        return Paint()
                .apply {
                    color = colorScheme.figureColor
                    style = Paint.Style.STROKE
                    this.strokeWidth = dpToPx(strokeWidth)
                    this.alpha = (alpha * MAX_ALPHA).toInt()
                }
    }

    /**
     * Stroke width is fixed at 1dp in the slab colour; EquivalentPuzzleView uses it for every cell
     * outline.
     */
    fun getSlabStroke(alpha: Float = DEFAULT_ALPHA): Paint {
        return Paint()
                .apply {
                    color = colorScheme.slabColor
                    style = Paint.Style.STROKE
                    strokeWidth = dpToPx(1f)
                    this.alpha = (alpha * MAX_ALPHA).toInt()
                }
    }
}
