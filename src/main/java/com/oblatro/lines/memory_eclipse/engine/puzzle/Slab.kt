package com.oblatro.lines.memory_eclipse.engine.puzzle

import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Плитка
 *
 * @param rect положение и размер для рисования
 * @param radius радиус угла закругления
 * @param isActive активная зона для нажатия
 * @param slabAlpha прозрачность плитки (до открытия)
 * @param isPressed первое нажатие на плитку
 * @param isOpened были ли открыта
 * @param drawable изображение на плитке
 * @param tutorialAlpha альфа для плитки, если идет обучение
 * @param failDrawable изображение для анимации ошибки
 */
data class Slab(
    val rect: RectF,
    val radius: Float,
    val isActive: Boolean,
    var slabAlpha: Float,
    var isPressed: Boolean,
    var isOpened: Boolean = false,
    val drawable: Drawable? = null,
    var tutorialAlpha: Float? = null,
    var failDrawable: Drawable? = null,
) {
    /**
     * Актуальная альфа плитки
     */
    val alpha get() = tutorialAlpha ?: run { if (isOpened || isPressed) 0f else slabAlpha }

    /**
     * Сбросить состояние плитки
     */
    fun reset() {
        // Either isOpened or isPressed keeps alpha at 0, so both are cleared.
        this.isOpened = false
        this.failDrawable = null
        // tutorialAlpha overrides every other state in alpha, so it must be cleared for isOpened,
        // isPressed and slabAlpha to count again.
        this.tutorialAlpha = null
        this.slabAlpha = 1.0f
        this.isPressed = false
    }
}
