/*
 * Builds an undirected graph from vertex pairs and walks it with Fleury's rule to produce an Euler
 * path as a list of vertices. Neighbors are kept in per-vertex sets, so a repeated pair is stored
 * once. findEulerPath starts at the first odd-degree vertex, or at vertex 0 when none is odd, and
 * removes each edge it crosses, so the edges must be added again before another search.
 */
package com.oblatro.lines.game.base.utils

/**
 *
 * Найдет любой Эйлеров цикл (если есть), а если нет, то найдет Эйлеров путь.
 *
 * Для поиска используется алгоритм Флери для неориентированного графа, рекурсивная версия.
 */
class EulerPathFinder {
    private val adjacent: MutableMap<Int, MutableSet<Int>> = mutableMapOf()
    private val eulerPath: MutableList<Int> = mutableListOf()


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
        advanceEulerPath(findStartVertex())
        return eulerPath.toList()
    }

    fun clear() {
        adjacent.clear()
        eulerPath.clear()
    }

    private fun findStartVertex(): Int {
        val startVertex =
            adjacent.entries.firstOrNull { adjacency -> adjacency.value.size % 2 == 1 }?.key ?: invalidVertexId
        return if (startVertex == invalidVertexId) 0 else startVertex
    }

    private fun advanceEulerPath(u: Int) {
        eulerPath.add(u)
        if (adjacent(u).isEmpty()) return
        adjacent(u).toList().firstOrNull { v -> isValidNextEdge(u, v) }?.let { v ->
            removeAdjacentEdge(u, v)
            advanceEulerPath(v)
        }
    }

    /**
     * An edge is taken unless it is a bridge: the vertices reachable from u are counted with and
     * without it, and the edge is restored before returning.
     */
    private fun isValidNextEdge(u: Int, v: Int): Boolean {
        if (adjacent(u).size == 1) {
            return true
        }
        // Vertex ids index this array, so they must be smaller than the number of vertices in the
        // map.
        val isVisited = BooleanArray(adjacent.size)
        val count1 = dfsCount(u, isVisited)
        removeAdjacentEdge(u, v)
        isVisited.fill(false)
        val count2 = dfsCount(u, isVisited)
        addAdjacentEdge(u, v)
        return count1 <= count2
    }

    private fun dfsCount(v: Int, isVisited: BooleanArray): Int {
        isVisited[v] = true
        var count = 1
        for (vertex in adjacent(v).asSequence()) {
            if (!isVisited[vertex]) {
                count += dfsCount(vertex, isVisited)
            }
        }
        return count
    }

    private fun adjacent(v: Int) = adjacent.getOrPut(v) { mutableSetOf() }

    companion object {
        private const val invalidVertexId = -1
    }
}
