/*
 * Holds one immutable snapshot of a board: size, answer buttons, optional line and timer
 * rectangles, equation text, title and puzzle identifiers.
 */
package com.oblatro.lines.game.calculation.engine

import android.graphics.RectF

/**
 * Changes go through the data-class copy(); puzzleId and puzzlePosition default to -1, and
 * rectangles and text default to null.
 */
data class Board(
    val width: Float = 1f,
    val height: Float = 1f,
    val answerButtonList: List<AnswerButton> = listOf(),
    val line1: RectF? = null,
    val line2: RectF? = null,
    val equation: String? = null,
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val equationAlpha: Float = 1f,
    val title: String? = null,
    val timerBackgroundBounds: RectF? = null,
    val timerProgressBounds: RectF? = null
)
