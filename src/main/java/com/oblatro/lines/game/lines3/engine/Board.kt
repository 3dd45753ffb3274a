/*
 * Holds the playing state of one puzzle: its bounds, its dots and several patterns of connections.
 * Finger coordinates go to findDot and updateDotsDistanceToFinger, which read or write the shared
 * dot list. Connections go to updateConnections, which toggles them in currentPattern, and
 * isDotConnected reads that same pattern.
 */
package com.oblatro.lines.game.lines3.engine

import android.graphics.RectF
import com.oblatro.lines.game.lines3.catalog.PuzzleLayout
import kotlin.math.abs
import kotlin.math.hypot

data class Board(

  val puzzleId: Long = -1,

  // position and id of this puzzle
  val puzzlePosition: Int = -1,

  // Playground layout bounds and corner radius
  val backgroundBounds: RectF = RectF(),
  val backgroundCornerRadius: Float = 0f,

  // active line info
  var activeLine: Line? = null,
  val activeLineWidth: Float = 0f,

  val dotList: List<Dot> = listOf(),

  // Tip pattern to show solution
  var tipPattern: Pattern? = null,

  // Current pattern: user's current drawing
  var currentPattern: Pattern? = null,
  var previewPattern: Pattern? = null,
  var successPattern: Pattern? = null,
  var failPattern: FailPattern? = null

) {

  val width: Float
    get() = backgroundBounds.width()

  val height: Float
    get() = backgroundBounds.height()


  /**
   * Toggles one connection: if it is already stored in either direction, it is removed, otherwise
   * it is added. For example, 3→4 followed by 4→3 leaves no connection between the two dots.
   */
  fun updateConnections(dotFrom: Int, dotTo: Int, lineWidth: Float) {

    val newConnection = PuzzleLayout.Connection(dotFrom, dotTo)

    val pattern = currentPattern
    if (pattern == null) {
      // lineWidth is used only when the first connection creates the pattern; later calls ignore
      // it.
      currentPattern = Pattern(mutableListOf(newConnection), width = lineWidth)
      return
    }

    if (pattern.connectionList.contains(newConnection)) {
      pattern.connectionList.remove(newConnection)
      return
    }

    // the same connection may be stored in the opposite direction
    val reverseNewConnection = newConnection.toReverse()
    if (pattern.connectionList.contains(reverseNewConnection)) {
      pattern.connectionList.remove(reverseNewConnection)
      return
    }

    pattern.connectionList.add(newConnection)
  }

  fun isDotConnected(dot: Dot): Boolean {
    val pattern = currentPattern ?: return false
    // A dot counts as connected when it is either end of any stored connection.
    return pattern.connectionList.any { dot.position == it.fromPosition || dot.position == it.toPosition }
  }

  fun updateDotsDistanceToFinger(xFinger: Float, yFinger: Float) {
    // Overwrites every dot's Euclidean distance, e.g. finger (3,4) to center (0,0) gives 5.
    dotList.forEach { dot ->
      dot.distanceToFinger = hypot(xFinger - dot.center.x, yFinger - dot.center.y)
    }
  }

  /**
   * Square hit test with a strict margin; when margins overlap, the first dot in list order wins.
   */
  fun findDot(xFinger: Float, yFinger: Float, margin: Float): Dot? = dotList.firstOrNull {
    abs(xFinger - it.center.x) < margin && abs(yFinger - it.center.y) < margin
  }

}
