/*
 * Holds one puzzle board's state: its size, answer slabs, rectangles for the lines, timer and
 * hint, text fields, alpha and its own PaintManager.
 */
package com.oblatro.lines.calculation.engine.puzzle

import android.graphics.RectF

data class Board constructor(
    val width: Float = 1F,
    val height: Float = 1F,
    val answerSlabs: List<Slab> = emptyList(),
    val line1: RectF? = null,
    val line2: RectF? = null,
    val equation: String? = null,
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val alpha: Float = 1F,
    val title: String? = null,
    val timerBg: RectF? = null,
    val timer: RectF? = null,
    val hintBg: RectF? = null,
    val hint: String? = null,
    val paint: PaintManager = PaintManager()
)
