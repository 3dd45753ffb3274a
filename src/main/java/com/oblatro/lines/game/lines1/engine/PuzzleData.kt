/*
 * Combines a puzzle's fixed geometry (lookup lines, a flat list of their points, solution lines
 * and layout paths) with mutable drawing state, and answers nearest-point queries for touch
 * coordinates. Every query measures plain Euclidean distance with hypot. measureLineDistances
 * ranks lines by their single closest point, and findClosestToTouchNodeOriginatingNotDrawnLine
 * walks that ranking to find a line that starts or ends at a node. getStartPoint and getEndPoint
 * turn a DrawnLine's stored point positions back into points of its lookup line.
 */
package com.oblatro.lines.game.lines1.engine

import android.graphics.Path
import android.graphics.PointF
import com.oblatro.lines.utils.game.DirectedLine
import kotlin.math.abs
import kotlin.math.hypot

/**
 * A data object which stores puzzle solution and current state.
 */
data class PuzzleData(
    override val width: Float, // puzzle area width
    override val height: Float, // puzzle area height

    /**
     * Static layout paths of the puzzle area.
     */
    override val layoutPathList: List<Path>,

    /**
     * Solution lines available for puzzle, by id.
     */
    override val solutionLineByIdMap: Map<Long, SolutionLine>,

    /**
     * All lookup points of the puzzle; each point knows the id of its line.
     */
    val globalPointList: List<LookupPoint>,

    /**
     * Lookup lines by id.
     */
    val lookupLineByIdMap: Map<Long, LookupLine>,

    /**
     * A group of directed lines followed by the "tip" line.
     */
    val tipSolutionLineList: List<DirectedLine>,

    /**
     * This is sum of all solution lines lengths.
     */
    val totalSolutionLength: Float
) : PuzzlePresentation {
    override var currentNode: Node? = null
    override var prevNode: Node? = null
    override var nearDrawnLine: Boolean = true
    override var guidelineVisible: Boolean = false

    var started: Boolean = false
    var tipProgress: Float = 0f
    var animatedTipSolutionLength: Float = 0f
    var attemptComplete: Boolean = false

    val drawnLines: MutableList<DrawnLine> = mutableListOf()
    val lastDrawnPoint: PointF = PointF()
    val indexPoint: PointF = PointF()

    // The guideline runs from the last drawn point to the index point
    override val guidelineStart: PointF
        get() = lastDrawnPoint
    override val guidelineEnd: PointF
        get() = indexPoint

    /**
     * Returns null when the id is unknown or the line has no points; otherwise it returns the
     * point at the strictly smallest distance, so on a tie the earliest index wins.
     */
    fun findClosestLinePoint(lineId: Long, touchX: Float, touchY: Float): LookupPoint? {
        val line = lookupLineByIdMap[lineId] ?: return null

        var distance = Float.MAX_VALUE
        var index: Int? = null

        line.points.forEachIndexed { i, point ->
            val dst = hypot(
                abs(point.x - touchX).toDouble(),
                abs(point.y - touchY).toDouble()
            ).toFloat()

            if (dst < distance) {
                index = i
                distance = dst
            }
        }

        return index?.let { line.points[it] }
    }

    /**
     * Goes through lines from nearest to farthest from the touch and returns the first whose first
     * or last point lies within 2 units of the node. For example, node (10,10) matches a line
     * starting at (11,11), since that distance is about 1.41. Returns null if no line qualifies.
     */
    fun findClosestToTouchNodeOriginatingNotDrawnLine(
        nodeX: Float, nodeY: Float,
        touchX: Float, touchY: Float,
        excludeLineIdSet: Set<Long>
    ): LineDistance? {
        val distances = measureLineDistances(touchX, touchY, excludeLineIdSet)

        distances.forEach {
            // Each LookupLine's id must equal its key in lookupLineByIdMap, or this lookup throws.
            val line = lookupLineByIdMap[it.lineId]!!
            val startPoint = line.points.first()
            val endPoint = line.points.last()

            val startDistance = hypot(
                abs(startPoint.x - nodeX).toDouble(),
                abs(startPoint.y - nodeY).toDouble()
            )
            val endDistance = hypot(
                abs(endPoint.x - nodeX).toDouble(),
                abs(endPoint.y - nodeY).toDouble()
            )

            if (startDistance < 2.0 || endDistance < 2.0) {
                return it
            }
        }

        return null
    }

    /**
     * For each line not excluded, keeps the index and distance of its nearest point, then sorts
     * the lines in ascending order. A line with no points keeps index 0 and Float.MAX_VALUE, so it
     * sorts last.
     */
    fun measureLineDistances(
        x: Float, y: Float,
        excludeLineIdSet: Set<Long>
    ): List<LineDistance> {
        return lookupLineByIdMap.values.asSequence()
            .filter { !excludeLineIdSet.contains(it.id) }
            .map { line ->
                var index = 0
                var distance = Float.MAX_VALUE
                line.points.forEachIndexed { indx, point ->
                    val dst = hypot(
                        abs(point.x - x).toDouble(),
                        abs(point.y - y).toDouble()
                    ).toFloat()

                    if (dst < distance) {
                        index = indx
                        distance = dst
                    }
                }
                LineDistance(line.id, index, distance)
            }
            .sortedBy { it.distance }
            .toList()
    }

    /**
     * Throws if the id is missing or the stored position is outside the line's points.
     */
    fun getStartPoint(line: DrawnLine) = lookupLineByIdMap[line.id]!!.points[line.startPointPosition]
    fun getEndPoint(line: DrawnLine) = lookupLineByIdMap[line.id]!!.points[line.endPointPosition]

    /**
     * Scans the points of every line not excluded and returns the strictly nearest one, keeping
     * the first point on ties; returns null when the list is empty or all its points are excluded.
     */
    fun findClosestFigurePoint(
        touchX: Float,
        touchY: Float,
        excludeLineIdSet: Set<Long>
    ): LookupPoint? {
        var point: LookupPoint? = null
        var maxDistance = Float.MAX_VALUE

        globalPointList.asSequence()
            .filter { !excludeLineIdSet.contains(it.lineId) }
            .forEach {
                val distance = hypot(
                    abs(it.x - touchX).toDouble(),
                    abs(it.y - touchY).toDouble()
                ).toFloat()
                if (distance < maxDistance) {
                    point = it
                    maxDistance = distance
                }
            }
        return point
    }
}
