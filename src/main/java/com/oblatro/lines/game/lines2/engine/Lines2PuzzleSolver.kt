/*
 * Finds one set of routes that joins every line's start cell to its end cell, with no two routes
 * sharing a cell. For each line it builds a neighbour graph that leaves out the other lines'
 * endpoints and lists every simple route through that graph by depth-first search. It then drops
 * routes that touch themselves and orders the rest by number of turns. Finally it steps through
 * combinations of route choices like an odometer, trying at most DEPTH_LIMIT routes per line,
 * until one combination shares no cell or the choices run out.
 */
package com.oblatro.lines.game.lines2.engine

import android.graphics.Point
import com.oblatro.lines.game.lines2.catalog.BoardLayout
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Lines2PuzzleSolver @Inject constructor() {

    /**
     * Only one call runs at a time on the shared singleton instance.
     */
    @Synchronized
    @Throws(IOException::class)
    fun solve(boardLayout: BoardLayout): List<List<Int>> {
        // The key is the line's index in lineList, and each graph holds one neighbour set per
        // cell.
        val adjacent = mutableMapOf<Int, List<Set<Int>>>()
        for (i in boardLayout.lineList.indices) {
            adjacent[i] = buildAdjacentGraph(i, boardLayout)
        }

        println("RAW PATHS:")
        // mapIndexedTo keeps the route lists in lineList order, and every later lookup by index
        // relies on that order.
        val allLines = boardLayout.lineList.mapIndexedTo(ArrayList<List<List<Int>>>()) { index, line ->
            dfsAllPaths(
                start = line.start,
                end = line.end,
                adjacent = adjacent.getValue(index)
            ).also { pathList ->
                println("LINE #$index ${line.start}->${line.end} size=${pathList.size}:")
            }
        }

        val boardSize = Point(boardLayout.width, boardLayout.height)

        // Each line's surviving routes are shuffled and then stably sorted by turn count, so
        // routes with the fewest turns come first and ties fall in random order. Only the first
        // DEPTH_LIMIT routes are ever tried, so this order decides which routes the search sees.
        val filteredLines = allLines
            .asSequence()
            // keep only paths whose cells touch no other cell of the same path besides their neighbours
            .map { paths ->
                paths
                    .asSequence()
                    .filter { path ->
                        var adjacentCount = 0
                        // Holds the route's own cells, so each neighbour test below is a set
                        // lookup.
                        val cellsCopy = path.toMutableSet()
                        path.withIndex().forEach { (index, cell) ->
                            adjacentCount = 0
                            CellUtils.getTopCellNumber(cell, boardSize)?.let { v -> if (cellsCopy.contains(v)) adjacentCount += 1 }
                            CellUtils.getBottomCellNumber(cell, boardSize)?.let { v -> if (cellsCopy.contains(v)) adjacentCount += 1 }
                            CellUtils.getLeftCellNumber(cell, boardSize)?.let { v -> if (cellsCopy.contains(v)) adjacentCount += 1 }
                            CellUtils.getRightCellNumber(cell, boardSize)?.let { v -> if (cellsCopy.contains(v)) adjacentCount += 1 }

                            // End cells must touch exactly one cell of their own route and inner
                            // cells exactly two. A route whose parallel arms lie side by side
                            // gives some cell three such neighbours, so that route is dropped.
                            val adjacentValid =
                                if (index == 0 || index == path.size - 1)
                                    adjacentCount == 1
                                else
                                    adjacentCount == 2
                            if (!adjacentValid) {
                                return@filter false
                            }
                        }
                        true
                    }
                    .shuffled()
                    .sortedBy { path -> path.windowed(3).count { (a, b, c) ->
                        val p1 = CellUtils.toCellPoint(a, boardSize)
                        val p2 = CellUtils.toCellPoint(b, boardSize)
                        val p3 = CellUtils.toCellPoint(c, boardSize)
                        // check for non-straight continuation
                        !(p1.x == p2.x && p2.x == p3.x) && !(p1.y == p2.y && p2.y == p3.y)
                    } }
                    .toList()
            }
            .toList()
        // Replaces the contents in place, so allLines keeps the same index alignment with
        // lineList.
        allLines.clear()
        allLines.addAll(filteredLines)

        println("FILTERED PATHS:")
        allLines.forEachIndexed { index, pathList ->
            val line = boardLayout.lineList[index]
            println("LINE #$index ${line.start}->${line.end} size=${pathList.size}:")
        }

        // Product of all route counts, used only as the denominator of the progress percentage; it
        // ignores the DEPTH_LIMIT cap.
        val total = allLines.asSequence().map { path -> path.size }.fold(1) { a, b -> a * b }
        val allCombinationsMax = allLines.size
        var counter: Long = 1

        // 0...0 start
        val indices = IntArray(allCombinationsMax) { _ -> 0 }

        var endReached = false

        val hashSet = mutableSetOf<Int>()
        // Largest route count of any line; it is only printed.
        val maxPathLength = allLines.asSequence().map { path -> path.size }.max()

        while (true) {
            hashSet.clear()
            var indexElementsCount = 0
            for (index in allLines.indices) {
                val path = allLines[index][indices[index]]

                hashSet.addAll(path)
                indexElementsCount += path.size

                // Any shared cell makes the set smaller than the summed lengths. For example,
                // routes [0,1,2] and [2,5] give 5 cells but a set of 4, so the remaining lines
                // need not be checked.
                if (indexElementsCount > 0 && hashSet.size < indexElementsCount) {
                    break
                }
            }

            // Equality here means no line broke out of the loop, so the current indices are a
            // solution and endReached stays false.
            if (indexElementsCount > 0 && hashSet.size == indexElementsCount) {
                break
            }

            // advance to the next combination, trying at most DEPTH_LIMIT paths per line
            var found = false
            // Advances like an odometer, starting from the last line. With route counts 3 and 20,
            // indices [0,14] cannot advance the last digit because 15 is not below min(15,20), so
            // they become [1,0].
            var d = allCombinationsMax - 1
            while (d >= 0) {
                if (indices[d] + 1 < minOf(DEPTH_LIMIT, allLines[d].size)) {
                    indices[d] += 1
                    for (j in d + 1 until allCombinationsMax) indices[j] = 0
                    found = true
                    break
                }
                d--
            }
            if (!found) {
                // Every capped combination has been tried without success, so an empty result is
                // returned.
                endReached = true
                break
            }

            if (counter % 1_000_000L == 0L) {
                println("IN PROGRESS: ${(100L * counter).toFloat() / total}% #$counter")
            }
            counter++
        }

        println("COMPLETE on step #$counter maxDepth=$maxPathLength indices=${indices.joinToString("-")}")
        val result = ArrayList<List<Int>>()
        // The result holds one route per line in lineList order, each listed from start cell to
        // end cell.
        if (!endReached) {
            println("Solution FOUND:")
            allLines.forEachIndexed { index, list ->
                val path = list[indices[index]]
                val line = boardLayout.lineList[index]
                println("Line $index (${line.start} -> ${line.end}) path: ${path.joinToString()}")
                result.add(path)
            }
        }

        return result
    }

    /**
     * Builds an undirected graph for one line in which every endpoint of another line has no
     * edges, so this line's routes can never enter another line's ends.
     */
    private fun buildAdjacentGraph(lineNumber: Int, boardLayout: BoardLayout): List<Set<Int>> {

        val boardSize = Point(boardLayout.width, boardLayout.height)
        val allCellsCount = boardLayout.width * boardLayout.height

        val validOthers = mutableSetOf<Int>()
        boardLayout.lineList.forEachIndexed { index, line ->
            if (index != lineNumber) {
                validOthers.add(line.start)
                validOthers.add(line.end)
            }
        }

        val adjacent = ArrayList<MutableSet<Int>>()
        for (i in 0 until allCellsCount) {
            adjacent.add(mutableSetOf())
        }

        for (i in 0 until allCellsCount) {
            if (validOthers.contains(i)) {
                continue
            }

            CellUtils.getTopCellNumber(i, boardSize)?.let { v ->
                if (!validOthers.contains(v)) {
                    // Edges are added in both directions; the same edge is found again from the
                    // neighbouring cell, and the sets absorb the repeat.
                    adjacent[i].add(v)
                    adjacent[v].add(i)
                }
            }
            CellUtils.getBottomCellNumber(i, boardSize)?.let { v ->
                if (!validOthers.contains(v)) {
                    adjacent[i].add(v)
                    adjacent[v].add(i)
                }
            }
            CellUtils.getLeftCellNumber(i, boardSize)?.let { v ->
                if (!validOthers.contains(v)) {
                    adjacent[i].add(v)
                    adjacent[v].add(i)
                }
            }
            CellUtils.getRightCellNumber(i, boardSize)?.let { v ->
                if (!validOthers.contains(v)) {
                    adjacent[i].add(v)
                    adjacent[v].add(i)
                }
            }
        }

        return adjacent
    }

    /**
     * Breadth-first search that returns one shortest route, listed from end back to start through
     * the prev links, or an empty list when end is unreachable.
     */
    private fun bfsPath(start: Int, end: Int, adjacent: List<List<Int>>): List<Int> {
        val visited = BooleanArray(adjacent.size) { false }
        val prev = IntArray(adjacent.size) { -1 }
        val queue = ArrayList<Int>()
        visited[start] = true
        queue.add(start)
        while (queue.isNotEmpty()) {
            val u = queue.removeFirst()
            if (u == end) break
            adjacent[u].forEach { w ->
                if (!visited[w]) {
                    visited[w] = true
                    prev[w] = u
                    queue.add(w)
                }
            }
        }
        if (!visited[end]) return emptyList()
        val path = ArrayList<Int>()
        var u = end
        while (u != -1) {
            path.add(u)
            u = prev[u]
        }
        return path
    }

    /**
     * Enumerates every simple route from start to end with an explicit stack and returns them
     * shortest first.
     */
    private fun dfsAllPaths(start: Int, end: Int, adjacent: List<Set<Int>>): List<List<Int>> {
        val path = ArrayList<Int>()
        val pathList = ArrayList<List<Int>>()
        val visited = BooleanArray(adjacent.size) { false }

        // each stack entry remembers the path length at which it was pushed
        val stack = ArrayList<DfsStackEntry>()
        stack.add(DfsStackEntry(start, 0))
        while (stack.isNotEmpty()) {
            val entry = stack.removeLast()
            val v = entry.v
            // Backtracks by removing the cells added after this entry's branch point and clearing
            // their visited flags. For example, start is pushed with size 0 and its neighbours
            // with size 1, so popping a neighbour trims the path back to just start.
            while (path.size > entry.size) {
                visited[path.removeLast()] = false
            }
            visited[v] = true
            path.add(v)
            if (v == end) {
                pathList.add(path.toList())
                // Stops extending at end, so no route passes through it.
                continue
            }
            adjacent[v].forEach { w -> if (!visited[w]) stack.add(DfsStackEntry(w, path.size)) }
        }

        return pathList.sortedBy { it.size }
    }

    /**
     * v is the cell to visit next, and size is the path length at the moment it was pushed.
     */
    private class DfsStackEntry(
        val v: Int,
        val size: Int,
    ) {
        override fun toString(): String {
            return "$v (s=$size)"
        }
    }

    companion object {
        private const val DEPTH_LIMIT = 15

        private const val DEPTH_LIMIT_ENABLED = true
    }
}
