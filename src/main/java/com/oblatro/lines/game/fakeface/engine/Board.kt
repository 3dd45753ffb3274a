/*
 * Describes a laid-out face grid and the puzzle and position it belongs to; its width and height
 * are derived from it.
 */
package com.oblatro.lines.game.fakeface.engine

import android.graphics.Point
import android.graphics.Rect

data class Board(
    val rowCount: Int = 0,
    val columnCount: Int = 0,
    val faceSize: Float = 0f,
    val innerPadding: Float = 0f,
    val correctAnswerImageId: Int = 0,
    val wrongAnswerImageId: Int = 0,
    val faces: List<Face> = emptyList(),
    val puzzleId: Long = -1,
    val puzzlePosition: Int = 0
) {
    /**
     * Board.copy is shallow, so copies share these mutable Face objects.
     */
    data class Face(
        val location: Point,
        var imageId: Int,
        var bounds: Rect,
        var correct: Boolean,
        var enabled: Boolean = true,
        var scale: Float = 1f,
        var alpha: Float = 1f,
        var shadowAlpha: Float = 0f
    )

    val height: Float get() {
        /**
         * Padding sits only between rows: 3 rows of 100 with padding 10 give 320.
         */
        return rowCount * faceSize + (rowCount - 1) * innerPadding
    }

    val width: Float get() {
        return columnCount * faceSize + (columnCount - 1) * innerPadding
    }
}
