/*
 * Figure geometry: size, id-tagged Android Paths and a position, defaulting to an empty 1×1 layout
 * with id -1.
 */
package com.oblatro.lines.game.lines1.catalog

import android.graphics.Path

data class PuzzleLayout(
  val id: Long = -1,
  val width: Float = 1f,
  val height: Float = 1f,
  val lines: List<Line> = emptyList(),
  val position: Int = 0
) {

  data class Line(
    val id: Long,
    val path: Path
  )

}
