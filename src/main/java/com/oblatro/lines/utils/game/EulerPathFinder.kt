/*
 * Finds an Euler path with Fleury's method over an undirected adjacency map filled by
 * addAdjacentEdge. findEulerPath starts at the first odd-degree vertex, or at vertex 0 if none has
 * odd degree. At each step it takes an edge whose removal does not shrink the part still reachable
 * from the current vertex, then deletes that edge. Finding a path therefore consumes the stored
 * edges, so clear and re-add edges before searching again.
 */
package com.oblatro.lines.utils.game

class EulerPathFinder {
    private val adjacent: MutableMap<Int, MutableSet<Int>> = mutableMapOf()
    private val eulerPath: MutableList<Int> = mutableListOf()

    private fun adjacent(v: Int) = adjacent.getOrPut(v) { mutableSetOf() }

    /**
     * Neighbours are sets, so adding the same pair twice stores only one edge.
     */
    fun addAdjacentEdge(u: Int, v: Int) {
        adjacent(u).add(v)
        adjacent(v).add(u)
    }

    fun removeAdjacentEdge(u: Int, v: Int) {
        adjacent(u).remove(v)
        adjacent(v).remove(u)
    }

    fun findEulerPath(): List<Int> {
        eulerPath.clear()
        val startVertex = findStartVertex()
        advanceEulerPath(startVertex)
        return eulerPath.toList()
    }

    fun clear() {
        adjacent.clear()
        eulerPath.clear()
    }

    private fun findStartVertex(): Int {
        val startVertex = adjacent.entries.firstOrNull { it.value.size % 2 == 1 }?.key ?: -1
        return if (startVertex == -1) 0 else startVertex
    }

    private fun advanceEulerPath(u: Int) {
        eulerPath.add(u)
        if (adjacent(u).isNotEmpty()) {
            val nextVertex = adjacent(u).toList().find { v -> isValidNextEdge(u, v) }
            if (nextVertex != null) {
                removeAdjacentEdge(u, nextVertex)
                advanceEulerPath(nextVertex)
            }
        }
    }

    private fun isValidNextEdge(u: Int, v: Int): Boolean {
        if (adjacent(u).size == 1) return true

        // Vertex ids index this array directly, so ids must run from 0 up to the number of stored
        // vertices minus one.
        val isVisited = BooleanArray(adjacent.size)
        val countConnected: Int = dfsCount(u, isVisited)

        removeAdjacentEdge(u, v)
        isVisited.fill(false)
        val countConnectedNext: Int = dfsCount(u, isVisited)
        addAdjacentEdge(u, v)

        // Taking v is valid unless removing the edge lowers the reachable count, which marks a
        // bridge. The edge is restored above before returning.
        return countConnected <= countConnectedNext
    }

    private fun dfsCount(v: Int, isVisited: BooleanArray): Int {
        isVisited[v] = true
        var count = 1
        adjacent(v).forEach {
            if (!isVisited[it]) {
                count += dfsCount(it, isVisited)
            }
        }
        return count
    }
}
