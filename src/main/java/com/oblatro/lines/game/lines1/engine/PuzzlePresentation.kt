/*
 * Exposes a puzzle's read side for drawing: size, layout paths, solution lines, node and guideline
 * state. Only guidelineVisible can be written through it.
 */
package com.oblatro.lines.game.lines1.engine

import android.graphics.Path
import android.graphics.PointF

/**
 * Puzzle presentation data object wrapper.
 */
interface PuzzlePresentation {
    val width: Float
    val height: Float
    val layoutPathList: List<Path>
    val solutionLineByIdMap: Map<Long, SolutionLine>
    val currentNode: Node?
    val prevNode: Node?
    val nearDrawnLine: Boolean
    var guidelineVisible: Boolean
    val guidelineStart: PointF
    val guidelineEnd: PointF
}
