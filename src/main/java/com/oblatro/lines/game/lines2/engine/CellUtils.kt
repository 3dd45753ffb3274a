/*
 * Converts between cell numbers and (column, row) points on a board of boardSize.x columns and
 * boardSize.y rows, numbering cells row by row from 0. Each neighbor lookup turns the number into
 * a point, steps one column or row, checks that step against the edge and converts back.
 */
package com.oblatro.lines.game.lines2.engine

import android.graphics.Point
import android.graphics.Rect

object CellUtils {

    /**
     * Checks left, top, right and bottom in that order, and returns the side on which toCellNumber
     * lies, or null when it is none of the four.
     */
    fun getNeighborCellDirection(fromCellNumber: Int, toCellNumber: Int, boardSize: Point): Direction? {
        val neighborCellNumbers = getNeighborCellNumbers(fromCellNumber, boardSize)
        return when (toCellNumber) {
            neighborCellNumbers.left -> Direction.LEFT
            neighborCellNumbers.top -> Direction.TOP
            neighborCellNumbers.right -> Direction.RIGHT
            neighborCellNumbers.bottom -> Direction.BOTTOM
            else -> null
        }
    }

    fun isNeighborCells(cellNumber1: Int, cellNumber2: Int, boardSize: Point): Boolean {
        val neighborCellNumbers = getNeighborCellNumbers(cellNumber1, boardSize)
        return neighborCellNumbers.left == cellNumber2
                || neighborCellNumbers.top == cellNumber2
                || neighborCellNumbers.right == cellNumber2
                || neighborCellNumbers.bottom == cellNumber2
    }

    // Missing neighbors are reported as -1
    fun getNeighborCellNumbers(cellNumber: Int, boardSize: Point) = Rect(
        getLeftCellNumber(cellNumber, boardSize) ?: -1,
        getTopCellNumber(cellNumber, boardSize) ?: -1,
        getRightCellNumber(cellNumber, boardSize) ?: -1,
        getBottomCellNumber(cellNumber, boardSize) ?: -1
    )

    fun getLeftCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val cellPoint = toCellPoint(cellNumber, boardSize)
        // The prefix decrement changes only the new Point from toCellPoint; with 4 columns, cell 4
        // is at (0, 1), x becomes -1, so the result is null.
        return if (--cellPoint.x >= 0) toCellNumber(cellPoint, boardSize) else null
    }

    fun getTopCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val cellPoint = toCellPoint(cellNumber, boardSize)
        return if (--cellPoint.y >= 0) toCellNumber(cellPoint, boardSize) else null
    }

    fun getRightCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val cellPoint = toCellPoint(cellNumber, boardSize)
        // With 4 columns, cell 3 is at (3, 0); x becomes 4, which is not below 4, so the result is
        // null.
        return if (++cellPoint.x < boardSize.x) toCellNumber(cellPoint, boardSize) else null
    }

    fun getBottomCellNumber(cellNumber: Int, boardSize: Point): Int? {
        val cellPoint = toCellPoint(cellNumber, boardSize)
        return if (++cellPoint.y < boardSize.y) toCellNumber(cellPoint, boardSize) else null
    }

    /**
     * Needs boardSize.x above zero; with 4 columns, cell 6 gives (6 % 4, 6 / 4) = (2, 1).
     */
    fun toCellPoint(cellNumber: Int, boardSize: Point) = Point(cellNumber % boardSize.x, cellNumber / boardSize.x)

    /**
     * Inverse of toCellPoint: (2, 1) with 4 columns gives 2 + 1 * 4 = 6.
     */
    fun toCellNumber(p: Point, boardSize: Point) = p.x + p.y * boardSize.x

}
