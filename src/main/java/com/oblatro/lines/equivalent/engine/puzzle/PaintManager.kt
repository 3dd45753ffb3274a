/*
 * Builds new Paint objects coloured from one LevelColorScheme, as fills or as strokes, for figures
 * and for slabs. Each call returns a fresh Paint, so a caller can change the one it gets without
 * affecting any other. Alpha arguments are fractions that get scaled to Paint's 0 to 255 range.
 */
package com.oblatro.lines.equivalent.engine.puzzle

import android.graphics.Paint
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.equivalent.level.LevelColorScheme

data class PaintManager(
    val colorScheme: LevelColorScheme = LevelColorScheme.getDefault()
) {

    fun getFigure(alpha: Float = DEFAULT_ALPHA): Paint = Paint().apply {
        color = colorScheme.figureColor
        // Alpha is set after color because setting color also replaces the alpha channel; for
        // example, 0.5 becomes (0.5 * 255).toInt() = 127.
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    fun getSlab(alpha: Float = DEFAULT_ALPHA): Paint = Paint().apply {
        color = colorScheme.slabColor
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    fun getFigureStroke(
        alpha: Float = DEFAULT_ALPHA,
        strokeWidth: Float = 1f
    ): Paint = Paint().apply {
        color = colorScheme.figureColor
        style = Paint.Style.STROKE
        // The width argument is in dp and is converted to pixels here.
        this.strokeWidth = strokeWidth.dpToPx()
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    fun getSlabStroke(alpha: Float = DEFAULT_ALPHA): Paint = Paint().apply {
        color = colorScheme.slabColor
        style = Paint.Style.STROKE
        strokeWidth = 1f.dpToPx()
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    companion object {

        private const val DEFAULT_ALPHA = 1f
        private const val MAX_ALPHA = 255
    }
}
