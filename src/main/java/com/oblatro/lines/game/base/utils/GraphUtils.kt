/*
 * Turns an Euler vertex sequence back into the lines it follows, each with the direction it is
 * traversed in.
 */
package com.oblatro.lines.game.base.utils

object GraphUtils {

    fun getDirectedLineList(eulerPath: List<Int>, edgeList: List<Edge>) =
        edgeList.toMutableList().let { currentEdgeList ->
            (1 until eulerPath.size).mapNotNull { i: Int ->
                val vStart = eulerPath[i - 1]
                val vEnd = eulerPath[i]
                // Each step takes the first remaining edge that joins its two vertices and removes
                // it, so parallel edges are matched once each. For an edge (1, 0), the step from 0
                // to 1 is BACKWARD. Steps with no matching edge are dropped.
                currentEdgeList.indices.firstNotNullOfOrNull { j: Int ->
                    val edge = currentEdgeList[j]
                    val direction = if (vStart == edge.v1 && vEnd == edge.v2) {
                        LineDirection.FORWARD
                    } else if (vStart == edge.v2 && vEnd == edge.v1) {
                        LineDirection.BACKWARD
                    } else null
                    direction?.let {
                        currentEdgeList.removeAt(j)
                        DirectedLine(edge.lineId, direction, vStart, vEnd)
                    }
                }
            }
        }
}
