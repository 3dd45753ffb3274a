/*
 * Checks whether a ball that slides until no cell exists ahead can cover every unfilled cell of a
 * Board. getMove walks one direction and records each walked path in availableMoves. solvePuzzle
 * gathers the landing cells reachable from the ball into reachableNodes, then removes every cell
 * found on a recorded path and returns an empty list if an unfilled one remains. The reachable
 * cells are then turned into an index graph of landing moves and walked depth-first. Both lists
 * are instance state, cleared at the start of each solvePuzzle call and filled by the helper
 * calls.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import com.oblatro.lines.utils.android.SwipeDirection

class PuzzleSolver(private val board: Board) {
    /**
     * Cells the ball can stop on, in discovery order; their indices become the node ids of the
     * graph built in solvePuzzle.
     */
    private val reachableNodes = mutableListOf<Cell>()
    /**
     * Every non-empty path returned by getMove, including paths from calls made while building the
     * graph; the coverage check reads it.
     */
    private var availableMoves = mutableListOf<List<Cell>>()

    fun solvePuzzle(): List<Cell> {
        reachableNodes.clear()
        availableMoves.clear()

        val ball = board.ball
        // Get cell where ball is standing
        val cell = board.cells.find { it.row == ball.row && it.column == ball.column } ?: return emptyList()
        reachableNodes.add(cell)
        val possibleMoves = cell.availableMoves
        // lastOrNull picks the landing cell of each move; a blocked direction yields an empty path
        // and is filtered out.
        val neighbours = possibleMoves
            .map { move -> getMove(cell, move).lastOrNull() }
            .filterNotNull()
        neighbours.forEach { neighbour ->
            if (neighbour !in reachableNodes) {
                reachableNodes.add(neighbour)
            }
        }

        // Get all nodes reachable from ball starting position
        next(neighbours)

        // Check that every unfilled cell is covered by some move
        val notVisitedCells = board.cells.toMutableList()
        // A cell counts as covered if any recorded path passes through or ends on it; filled cells
        // left over do not matter.
        availableMoves.forEach { listCoordinate ->
            notVisitedCells.removeAll(listCoordinate.toSet())
        }
        val unreachableNotVisitedCells = notVisitedCells.filter { !it.isFilled }
        if (unreachableNotVisitedCells.isNotEmpty()) {
            return emptyList()
        }

        val graph = mutableMapOf<Int, Set<Int>>()
        // Node i is reachableNodes[i]; its edges are the indices of the cells it lands on in each
        // available direction.
        reachableNodes.forEachIndexed { i, coordinate ->
            val possibleMove = coordinate.availableMoves
            val currentNeighbours = possibleMove
                .map { move -> getMove(coordinate, move).lastOrNull() }
                .filterNotNull()
                .map { reachableNodes.indexOf(it) }
                .toSet()
            graph[i] = currentNeighbours
        }

        val path = mutableListOf<Int>()
        val visited = mutableSetOf<Int>()
        val startIndex = reachableNodes.indexOf(cell)
        findPathByDfs(graph, startIndex, visited, path)

        return listOf(cell)
    }

    /**
     * Each tree edge adds the parent before descending and the child after returning. Example:
     * from 0 with edges 0 to 1 and 1 to 2, the path becomes [0, 1, 2, 1]; orEmpty treats a node
     * without an entry as having no edges.
     */
    private fun findPathByDfs(
        graph: Map<Int, Set<Int>>,
        node: Int,
        visitedNodes: MutableSet<Int>,
        nodePath: MutableList<Int>
    ) {
        visitedNodes.add(node)
        val nodeNeighbours = graph[node].orEmpty()
        nodeNeighbours.forEach { neighbour ->
            if (neighbour !in visitedNodes) {
                nodePath.add(node)
                findPathByDfs(graph, neighbour, visitedNodes, nodePath)

                nodePath.add(neighbour)
            }
        }
    }

    /**
     * Adds the landing cells of each given cell to reachableNodes, and recurses into that cell's
     * landings only after a pass has added something; found then takes the recursive result.
     */
    private fun next(neighbours: List<Cell>): Boolean {
        var found = false
        neighbours.forEach { neighbour ->
            val possibleMovesNeighbor = neighbour.availableMoves
            val neighborNeighbors = possibleMovesNeighbor
                .map { move -> getMove(neighbour, move).lastOrNull() }
                .filterNotNull()
            neighborNeighbors.forEach { neighborNeighbor ->
                if (neighborNeighbor !in reachableNodes) {
                    reachableNodes.add(neighborNeighbor)
                    found = true
                }
            }
            if (found) {
                found = next(neighborNeighbors)
            }
        }
        return found
    }

    /**
     * The ball keeps going while a cell exists at the next coordinate. Example: from row 2 column
     * 0 going RIGHT, with cells at columns 1 to 3 of row 2 and none at 4, it returns the cells at
     * columns 0 to 3 and lands on column 3.
     */
    fun getMove(startCell: Cell, direction: SwipeDirection): List<Cell> {
        val availableMove = mutableListOf<Cell>()
        var dx = 0
        var dy = 0

        when(direction) {
            SwipeDirection.RIGHT -> {
                dx = 1
            }
            SwipeDirection.LEFT -> {
                dx = -1
            }
            // TOP and BOTTOM change the row and LEFT and RIGHT the column; TOP lowers the row
            // index.
            SwipeDirection.TOP -> {
                dy = -1
            }
            SwipeDirection.BOTTOM -> {
                dy = 1
            }
            else -> {}
        }

        // Blocked at once: an empty list is returned and nothing is recorded in availableMoves.
        var cell: Cell? = getNextAvailableCell(startCell.row, startCell.column, dx, dy) ?: return availableMove

        while (cell != null) {
            availableMove.add(cell)
            cell = getNextAvailableCell(cell.row, cell.column, dx, dy)
        }

        // The start cell goes first so the recorded path also covers the cell the ball leaves.
        availableMove.add(0, startCell)

        availableMoves.add(availableMove)

        return availableMove
    }

    /**
     * Linear search by coordinates; null means no cell exists there, so the ball stops before that
     * position.
     */
    private fun getNextAvailableCell(startRow: Int, startColumn: Int, dx: Int, dy: Int): Cell? {
        return board.cells.find { it.row == startRow + dy && it.column == startColumn + dx }
    }
}
