/*
 * Describes one grid dot by its index, column, row and screen center, with mutable drawing,
 * finger-distance and state fields; its methods compare grid coordinates with another dot.
 */
package com.oblatro.lines.game.lines3.engine

import android.graphics.PointF
import kotlin.math.abs

data class Dot(
  val position: Int,
  val column: Int,
  val row: Int,
  val center: PointF,
  var drawData: DrawData? = null,
  var distanceToFinger: Float = -1f,
  var state: State = State.STATIC
) {

  /**
   * True when both column and row differ by at most one, so diagonal neighbours and the dot itself
   * count.
   */
  fun checkDotsAreClose(dot2: Dot) = abs(dot2.column - column) <= CLOSEST_DISTANCE && abs(dot2.row - row) <= CLOSEST_DISTANCE

  fun isDiagonal(dot2: Dot?): Boolean {
    // A null dot2 becomes column -1, row -1, so it counts as diagonal only to the dot at column 0,
    // row 0.
    val column2 = dot2?.column ?: -1
    val row2 = dot2?.row ?: -1
    return abs(column2 - column) == 1 && abs(row2 - row) == 1
  }

  data class DrawData(
    var activeRadius: Float? = null,
    var inactiveRadius: Float? = null,
    var activeAlpha: Float = 1f,
    var inactiveAlpha: Float = 1f
  )

  enum class State {
    STATIC,
    INACTIVE,
    PRESSED,
    FOCUS,
    CONNECTED
  }

  companion object {
    const val CLOSEST_DISTANCE = 1
  }
}
