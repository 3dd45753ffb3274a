/*
 * Holds what one puzzle needs on screen: the board size and a slab for each item pair, with its
 * bounds, two item drawables and whether it is the right pick.
 */
package com.oblatro.lines.game.oddoneout.engine

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class Board(
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val width: Float = 1f,
    val height: Float = 1f,
    val pairSlabList: List<PairSlab> = listOf()
) {

    data class PairSlab(
        val isCorrect: Boolean,
        val bounds: RectF,
        val leftItemDrawable: Drawable,
        val rightItemDrawable: Drawable,
        var slabAlpha: Float = 1f,
        var feedback: Feedback? = null,
        var isPressed: Boolean = false
    ) {

        data class Feedback(
            val alpha: Float,
            val strokeAlpha: Float,
            val isSuccess: Boolean
        )
    }
}
