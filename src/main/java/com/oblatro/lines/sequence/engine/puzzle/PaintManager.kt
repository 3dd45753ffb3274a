/*
 * Builds Paint objects from a level color scheme for figure strokes, rune backgrounds and a white
 * overlay. Each call allocates a new Paint, so changing one never affects the others.
 */
package com.oblatro.lines.sequence.engine.puzzle

import android.graphics.Color
import android.graphics.Paint
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.sequence.level.LevelColorScheme

data class PaintManager(
    val colorScheme: LevelColorScheme = LevelColorScheme.default
) {

    companion object {
        private const val DEFAULT_ALPHA = 1f
        private const val MAX_ALPHA = 255
    }

    fun getFigureStroke(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.figureColor
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
        // Maps alpha 0..1 to Paint's 0..255 scale, truncating, so 0.5 gives 127.
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    fun getRuneBg(bgColor: Int, alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = bgColor
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    fun getOverlay(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        // Opaque white, whose coverage is then set only by the alpha below.
        color = Color.parseColor("#ffffff")
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }
}
