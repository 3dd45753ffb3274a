/*
 * Holds one memory-board cell's bounds, coin flag and animation state, and serves the icons drawn
 * for it. The open and closed icons cross-fade through revealProgress. Each drawable is loaded
 * once per cell, mutated so its alpha changes stay local, and then reused on later calls.
 */
package com.oblatro.lines.game.memoryeclipse.engine

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.oblatro.lines.game.memoryeclipse.R
import com.oblatro.lines.utils.android.toIntAlpha

/**
 * Данные ячейки игрового поля
 * Содержит координаты, состояние и анимационные параметры
 */
internal data class Cell(
    val bounds: RectF,
    val hasCoin: Boolean = false,
    var revealProgress: Float = 0f,
    var highlightAlpha: Float = 0f,
    var isPressed: Boolean = false,
    var isOpen: Boolean = false
) {

    private var cachedNormalCellDrawable: Drawable? = null
    private var cachedStarDrawable: Drawable? = null
    private var cachedWrongCellDrawable: Drawable? = null

    /**
     * Прозрачность закрытой иконки [0f, 1f] на основе прогресса анимации открытия
     */
    val closedIconAlpha: Float
        get() {
            // At a progress of 0.25 the closed icon is 0.75 opaque while the open icon is 0.25
            // opaque.
            return 1f - revealProgress
        }

    /**
     * Прозрачность открытой иконки [0f, 1f], равна прогрессу анимации открытия
     */
    val openIconAlpha: Float
        get() {
            return revealProgress
        }

    fun getOpenIconDrawable(context: Context): Drawable {
        val drawable: Drawable
        if (hasCoin) {
            drawable = getStarDrawable(context)
        } else {
            drawable = getWrongCellDrawable(context)
        }
        // Alpha and bounds are rewritten on every call, so the same cached drawable always
        // reflects the cell's current state.
        drawable.alpha = toIntAlpha(openIconAlpha)
        bounds.roundOut(drawable.bounds)
        return drawable
    }

    fun getClosedIconDrawable(context: Context): Drawable {
        val drawable = getNormalCellDrawable(context)
        drawable.alpha = toIntAlpha(closedIconAlpha)
        bounds.roundOut(drawable.bounds)
        return drawable
    }

    private fun getStarDrawable(context: Context): Drawable {
        if (cachedStarDrawable == null) {
            // The !! throws if the resource cannot be loaded. mutate keeps this cell's alpha from
            // changing other drawables made from the same resource.
            cachedStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_memory_eclipse_cell_star)!!.mutate()
        }
        return cachedStarDrawable!!
    }

    private fun getWrongCellDrawable(context: Context): Drawable {
        if (cachedWrongCellDrawable == null) {
            cachedWrongCellDrawable = ContextCompat.getDrawable(context, R.drawable.ic_memory_eclipse_cell_wrong)!!.mutate()
        }
        return cachedWrongCellDrawable!!
    }

    private fun getNormalCellDrawable(context: Context): Drawable {
        if (cachedNormalCellDrawable == null) {
            cachedNormalCellDrawable = ContextCompat.getDrawable(context, R.drawable.ic_memory_eclipse_cell_normal)!!.mutate()
        }
        return cachedNormalCellDrawable!!
    }

    /**
     * Сбрасывает состояние ячейки в закрытое
     */
    fun reset() {
        // Clears all animation values so the next draw shows only the closed icon at full alpha.
        // Bounds, the coin flag and the cached drawables stay as they are.
        isOpen = false
        revealProgress = 0f
        highlightAlpha = 0f
        isPressed = false
    }
}
