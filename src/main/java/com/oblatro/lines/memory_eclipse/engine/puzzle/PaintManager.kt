package com.oblatro.lines.memory_eclipse.engine.puzzle

import android.graphics.Paint
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme

/**
 * Класс для управления рисованием
 *
 * @param colorScheme цвета уровня
 */
data class PaintManager(
    val colorScheme: LevelColorScheme = LevelColorScheme.default,
) {
    /**
     * Получить краску для фигуры
     */
    fun getFigure(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        // Each call builds a new Paint.
        color = colorScheme.figureColor
        // Alpha is set after color, since setting the color also replaces alpha. 0.5 becomes 127,
        // as toInt truncates.
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    /**
     * Получить краску для плитки
     */
    fun getSlab(alpha: Float = DEFAULT_ALPHA) = Paint().apply {
        color = colorScheme.slabColor
        this.alpha = (alpha * MAX_ALPHA).toInt()
    }

    companion object {
        private const val DEFAULT_ALPHA = 1f
        private const val MAX_ALPHA = 255
    }
}
