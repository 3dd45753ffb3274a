/*
 * Gathers puzzle lines as edges between merged vertex indices, then on each findEulerPath call
 * refills the path finder from the stored edges. GraphUtils then turns the resulting vertex
 * sequence back into directed lines using the same edge list.
 */
package com.oblatro.lines.game.lines1.engine

import com.oblatro.lines.game.base.utils.DirectedLine
import com.oblatro.lines.game.base.utils.Edge
import com.oblatro.lines.game.base.utils.EulerPathFinder
import com.oblatro.lines.game.base.utils.GraphUtils
import kotlin.math.hypot

class PuzzleGraph {
    private val vertexList = mutableListOf<LookupPoint>()
    private val edgeList = mutableListOf<Edge>()
    private val eulerPathFinder = EulerPathFinder()

    fun clear() {
        vertexList.clear()
        edgeList.clear()
    }

    /**
     * Both endpoints are turned into vertex indices first, so lines that meet at nearly the same
     * point share one vertex; repeated edges are all kept.
     */
    fun addEdge(point1: LookupPoint, point2: LookupPoint, lineId: Long) {
        val v1 = addVertexIfAbsent(point1)
        val v2 = addVertexIfAbsent(point2)
        edgeList.add(Edge(v1, v2, lineId))
    }

    // Points closer than 2 units to an existing vertex are merged into it.
    private fun addVertexIfAbsent(point: LookupPoint): Int {
        // indexOfFirst reuses the earliest vertex in range, so (10,10) near a stored (11,10) gives
        // distance 1.0 and returns that vertex's index.
        var id = vertexList.indexOfFirst {
            val distance = hypot(point.x - it.x, point.y - it.y)
            distance < 2.0
        }
        if (id == -1) {
            id = vertexList.size
            vertexList.add(point)
        }
        return id
    }

    fun findEulerPath(): List<DirectedLine> {
        // Reset first so adjacency from an earlier call does not pile up with this call's edges.
        eulerPathFinder.clear()
        edgeList.forEach {
            eulerPathFinder.addAdjacentEdge(it.v1, it.v2)
        }
        val vertexPath = eulerPathFinder.findEulerPath()
        return GraphUtils.getDirectedLineList(vertexPath, edgeList)
    }
}
