/*
 * Holds one puzzle's fixed geometry together with the mutable state the view draws: solution
 * lines, the line being dragged, tip lines, node highlights and fade alphas. Whatever code updates
 * these fields must keep every node index within nodeList, because the view indexes nodeList
 * directly.
 */
package com.oblatro.lines.game.onelinedots.engine

import android.graphics.PointF
import com.oblatro.lines.game.base.utils.DirectedLine
import com.oblatro.lines.game.base.utils.FigureLayout

class PuzzleModel(
    val figureLayout: FigureLayout,
    val nodeList: List<PointF>,
    val adjacentNodeMap: Map<Int, Set<Int>>,
    val tipDirectedLineList: List<DirectedLine>
) {
    /**
     * activeArcCount sums the sizes of these sets; for example, {0: {1, 2}, 1: {0}} gives 3.
     */
    val activeAdjacentNodeMap = mutableMapOf<Int, MutableSet<Int>>()
    val solutionDrawnLineList = mutableListOf<DrawnLine>()
    val tipDrawnLineList = mutableListOf<DrawnLine>()

    val width get() = figureLayout.width
    val height get() = figureLayout.height

    val activeArcCount: Int
        get() = activeAdjacentNodeMap.values.asSequence().map { it.size }.sum()

    /**
     * A value of -1 means no node is active.
     */
    var activeNodeIndex: Int = -1
    var currentDrawnLine: DrawnLine? = null

    var tipLineCount = 0
    var solutionAlpha = 1F
    var tipAlpha = 1F

    /**
     * Built once from the nodeList indices with every highlight at alpha 0 and radius 0; the map
     * is read-only, and only the fields of each NodeHighlight change.
     */
    val nodeHighlightMap = nodeList.indices.asSequence().map { it to NodeHighlight() }.toMap()

    class NodeHighlight {
        var alpha = 0F
        var radius = 0F
    }

    class DrawnLine(val start: PointF, val end: PointF) {
        var startNodeIndex = -1
        var endNodeIndex = -1
    }

    companion object {
        const val NODE_TOUCH_DISTANCE = 16F
        const val NODE_RADIUS = 10F
        const val NODE_MERGE_DISTANCE = 2F
        const val NODE_HIGHLIGHT_MAX_RADIUS = 60F
        const val NODE_HIGHLIGHT_MAX_ALPHA = 0.3F
        const val TIP_DRAW_SPEED = 200F
        const val TIP_LINE_COUNT_INCREMENT = 2
    }
}
