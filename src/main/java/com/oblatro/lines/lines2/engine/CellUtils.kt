/*
 * Converts between row-major cell numbers and x, y points on a board with boardSize.x columns and
 * boardSize.y rows, and finds each cell's four orthogonal neighbours. Each single-direction lookup
 * decodes the number to a point, steps one cell, returns null if that leaves the board and encodes
 * the point back. The neighbour Rect, direction and adjacency checks all build on those lookups.
 */
package com.oblatro.lines.lines2.engine

import android.graphics.Point
import android.graphics.Rect

object CellUtils {

    /**
     * Returns null when the cells are not adjacent.
     */
    fun getNeighborCellDirection(fromCellNumber: Int, toCellNumber: Int, boardSize: Point): Direction? {
        val neighbors = getNeighborCellNumbers(fromCellNumber, boardSize)

        return when (toCellNumber) {
            neighbors.left -> Direction.LEFT
            neighbors.top -> Direction.TOP
            neighbors.right -> Direction.RIGHT
            neighbors.bottom -> Direction.BOTTOM
            else -> null
        }
    }

    fun isNeighborCells(cellNumber1: Int, cellNumber2: Int, boardSize: Point): Boolean {
        val neighbors = getNeighborCellNumbers(cellNumber1, boardSize)

        return (neighbors.left == cellNumber2) ||
                (neighbors.top == cellNumber2) ||
                (neighbors.right == cellNumber2) ||
                (neighbors.bottom == cellNumber2)
    }

    // Missing neighbors are reported as -1
    fun getNeighborCellNumbers(cellNumber: Int, boardSize: Point): Rect {
        // The Rect is only a holder for four ints: left, top, right and bottom carry neighbour
        // cell numbers.
        return Rect(
            getLeftCellNumber(cellNumber, boardSize) ?: -1,
            getTopCellNumber(cellNumber, boardSize) ?: -1,
            getRightCellNumber(cellNumber, boardSize) ?: -1,
            getBottomCellNumber(cellNumber, boardSize) ?: -1
        )
    }

    fun getLeftCellNumber(cellNumber: Int, boardSize: Point): Int? {
        // toCellPoint returns a new Point, so stepping it in place changes nothing outside.
        val point = toCellPoint(cellNumber, boardSize)
        point.x--
        if (point.x < 0)
            return null

        return toCellNumber(point, boardSize)
    }

    fun getTopCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val point = toCellPoint(cellNumber, boardSize)
        point.y--
        if (point.y < 0)
            return null

        return toCellNumber(point, boardSize)
    }

    fun getRightCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val point = toCellPoint(cellNumber, boardSize)
        // On a 4x3 board, cell 7 is (3,1); stepping right gives x=4, which is at least 4, so null,
        // where plain +1 would wrap to cell 8.
        point.x++
        if (point.x >= boardSize.x)
            return null

        return toCellNumber(point, boardSize)
    }

    fun getBottomCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val point = toCellPoint(cellNumber, boardSize)
        point.y++
        if (point.y >= boardSize.y)
            return null

        return toCellNumber(point, boardSize)
    }

    /**
     * Cell 7 on a 4-wide board gives x=3, y=1; a zero width throws ArithmeticException.
     */
    fun toCellPoint(cellNumber: Int, boardSize: Point): Point {
        val x = cellNumber % boardSize.x
        val y = cellNumber / boardSize.x
        return Point(x, y)
    }

    fun toCellNumber(p: Point, boardSize: Point): Int {
        return p.x + p.y * boardSize.x
    }
}
