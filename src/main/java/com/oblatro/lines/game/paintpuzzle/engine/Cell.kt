/*
 * One grid cell: fixed row, column and rectangle, plus a changeable fill flag, border segments and
 * allowed swipe directions.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import android.graphics.RectF
import com.oblatro.lines.utils.android.SwipeDirection

data class Cell(
    val row: Int = -1,
    val column: Int = -1,
    val rectF: RectF = RectF(),
    var isFilled: Boolean = false,
    var borders: List<BorderLine> = emptyList(),
    var availableMoves: List<SwipeDirection> = emptyList()
)
