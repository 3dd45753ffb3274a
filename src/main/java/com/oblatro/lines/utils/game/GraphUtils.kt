/*
 * Turns an Euler path's vertex sequence into directed lines. Each consecutive vertex pair is
 * matched to one not-yet-used edge.
 */
package com.oblatro.lines.utils.game

object GraphUtils {

    fun getDirectedLineList(eulerPath: List<Int>, edgeList: List<Edge>): List<DirectedLine> {
        val availableEdges = edgeList.toMutableList()
        val directedEdges: MutableList<DirectedLine> = mutableListOf()

        range@ for (i in 1 until eulerPath.size) {
            val v1: Int = eulerPath[i - 1]
            val v2: Int = eulerPath[i]

            for (j in availableEdges.indices) {
                val edge = availableEdges[j]
                val direction = when {
                    // Pair order matching the edge gives FORWARD; reversed order gives BACKWARD.
                    // For example, 2→5 on Edge(5, 2) is BACKWARD.
                    v1 == edge.v1 && v2 == edge.v2 -> LineDirection.FORWARD
                    v1 == edge.v2 && v2 == edge.v1 -> LineDirection.BACKWARD
                    else -> null
                }
                if (direction != null) {
                    // Removing the matched edge makes parallel edges between the same vertices
                    // each get used once.
                    availableEdges.removeAt(j)
                    directedEdges.add(
                        DirectedLine(
                            lineId = edge.lineId,
                            direction = direction,
                            vStart = v1,
                            vEnd = v2
                        )
                    )
                    // Leaves the inner scan at once, so removeAt never shifts indices under it.
                    continue@range
                }
            }
        }
        return directedEdges
    }
}
