/*
 * Builds an undirected multigraph from line endpoints and walks it with Fleury's bridge-avoiding
 * method to find an Euler path. addEdge merges nearby points into shared vertices and stores
 * edges; findEulerPath then rebuilds the adjacency lists, picks a start vertex, walks, and maps
 * the vertex sequence back to line ids with directions. The vertices and edges persist across
 * calls until clear(). The adjacency lists and path are rebuilt on each findEulerPath call, and
 * the walk consumes the adjacency lists.
 */
package com.oblatro.lines.classic.engine

import android.util.Log
import kotlin.math.hypot

/**
 * Graph wrapper for puzzle.
 */
class PuzzleGraph {

    /**
     * A vertex's index in this list is its id in Edge and in adjacent.
     */
    private val vertexList = mutableListOf<LookupPoint>()
    private val edgeList = mutableListOf<Edge>()

    /**
     * adjacent[u] holds one neighbour entry per edge, so parallel edges show up as duplicate
     * entries.
     */
    private val adjacent = mutableListOf<MutableList<Int>>()
    private val eulerPath = mutableListOf<Int>()

    fun addEdge(point1: LookupPoint, point2: LookupPoint, lineId: Long) {
        edgeList.add(
            Edge(
                v1 = addVertexIfAbsent(point1),
                v2 = addVertexIfAbsent(point2),
                lineId = lineId,
            )
        )
    }

    private fun addVertexIfAbsent(point: LookupPoint): Int {
        // Points closer than 2 units share a vertex: (10,10) and (11,11) are about 1.41 apart and
        // merge, but (10,10) and (12,10) are exactly 2 apart and stay separate.
        val index = vertexList.indexOfFirst {
            hypot((point.x - it.x).toDouble(), (point.y - it.y).toDouble()) < 2.0
        }
        return if (index != -1) {
            index
        } else {
            vertexList.add(point)
            vertexList.lastIndex
        }
    }

    fun clear() {
        vertexList.clear()
        edgeList.clear()
        adjacent.clear()
        eulerPath.clear()
    }

    /**
     * @return puzzle solution (may be incomplete)
     */
    fun findEulerPath(): List<DirectedLine> {
        // advanceEulerPath only appends, so a repeat call would extend the old path without this.
        eulerPath.clear()
        buildAdjacentGraph()
        val vStart = findStartVertex()
        Log.d("ida_lns_tip", "vStart: $vStart")
        advanceEulerPath(vStart)
        Log.d("ida_lns_tip", "eulerPath: $eulerPath")
        Log.d("ida_lns_tip", "edge list: $edgeList")
        return getDirectedLineList().also { lineList ->
            Log.d("ida_lns_tip", "lineList: $lineList")
        }
    }

    private fun buildAdjacentGraph() {
        adjacent.clear()
        // One empty list per vertex keeps adjacent indices aligned with vertexList.
        vertexList.forEach { adjacent.add(mutableListOf()) }
        edgeList.forEach { addAdjacentEdge(it.v1, it.v2) }
        Log.d("ida_lns_tip", "initial adjacent: $adjacent")
    }

    // Maps each step of the Euler path to an unused edge and its traversal direction.
    private fun getDirectedLineList(): List<DirectedLine> {
        // The local copy shadows the field, so matched edges can be removed without altering the
        // graph. Parallel edges are then used once each, in edgeList order.
        val edgeList = edgeList.toMutableList()
        return buildList {
            // A path with fewer than two vertices yields an empty list.
            for (i in 1..eulerPath.lastIndex) {
                val v1 = eulerPath[i - 1]
                val v2 = eulerPath[i]
                for (idx in edgeList.indices) {
                    val edge = edgeList[idx]
                    // Direction is relative to the point order originally passed to addEdge.
                    val dir = when {
                        v1 == edge.v1 && v2 == edge.v2 -> LineDirection.FORWARD
                        v1 == edge.v2 && v2 == edge.v1 -> LineDirection.BACKWARD
                        else -> null
                    }
                    if (dir != null) {
                        edgeList.removeAt(idx)
                        add(
                            DirectedLine(
                                lineId = edge.lineId,
                                direction = dir,
                            )
                        )
                        // Stops after one match, because removeAt shifts the later indices and
                        // each step consumes exactly one edge.
                        break
                    }
                }
            }
        }
    }

    /**
     * Starts at the first odd-degree vertex if there is one, else at vertex 0. For example,
     * degrees [2,3,2,1] give a start of 1.
     */
    private fun findStartVertex(): Int =
        adjacent
            .indexOfFirst { it.size % 2 == 1 }
            .takeIf { it != -1 }
            ?: 0

    /**
     * The walk recurses once per edge taken. It ends when u has no edges left or none passes
     * isValidNextEdge, which can leave the path short.
     */
    private fun advanceEulerPath(u: Int) {
        Log.d("ida_lns_tip", "advanceEulerPath: $u")
        eulerPath.add(u)
        if (adjacent[u].isEmpty()) {
            return
        }
        // Iterates over a copy because isValidNextEdge removes and re-adds u's edges, which also
        // moves v to the end of adjacent[u].
        adjacent[u].toList().firstOrNull { v ->
            // assume edge u -> v
            isValidNextEdge(u, v)
        }?.let { v ->
            removeAdjacentEdge(u, v)
            advanceEulerPath(v)
        }
    }

    private fun addAdjacentEdge(u: Int, v: Int) {
        adjacent[u].add(v)
        adjacent[v].add(u)
    }

    /**
     * remove drops only the first matching entry, so one parallel edge goes at a time.
     */
    private fun removeAdjacentEdge(u: Int, v: Int) {
        adjacent[u].remove(v)
        adjacent[v].remove(u)
    }

    private fun isValidNextEdge(u: Int, v: Int): Boolean {
        // A vertex's last edge must be taken even if it is a bridge.
        if (adjacent[u].size == 1) {
            return true
        }
        // Compares reachable vertex counts with and without u–v. For example, 5 before and 3 after
        // gives 2 > 0, so the edge is a bridge and is rejected. The edge is restored before
        // returning.
        var count = dfsCount(u, BooleanArray(adjacent.size))
        removeAdjacentEdge(u, v)
        count -= dfsCount(u, BooleanArray(adjacent.size))
        addAdjacentEdge(u, v)
        return count <= 0
    }

    /**
     * Counts v plus all unvisited vertices reachable from it, marking each one visited.
     */
    private fun dfsCount(v: Int, isVisited: BooleanArray): Int {
        isVisited[v] = true
        var count = 1
        adjacent[v].forEach { u ->
            if (!isVisited[u]) {
                count += dfsCount(u, isVisited)
            }
        }
        return count
    }

    private data class Edge(
        val v1: Int,
        val v2: Int,
        val lineId: Long,
    )
}
